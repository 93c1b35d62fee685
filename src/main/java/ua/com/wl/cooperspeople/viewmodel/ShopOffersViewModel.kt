/*
 * Fetches a shop's rubrics and publishes them through LiveData, treating an empty result as a
 * not-found error. The request starts on construction, and getShopRubricsInfo may be called again
 * to retry. It runs on the IO scheduler and reports on the main thread, with inProgress set for
 * the duration. Each call ends with either rubrics or a non-null error posted. The subscription is
 * held in a CompositeDisposable that onCleared disposes.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopRubricsEntity
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class ShopOffersViewModel(
        var apiRequestService: ApiRequestService,
        var sharedPreferencesManager: SharedPreferencesManager,
        var connectionDetector: ConnectionManager,
        var shopId: String?

): ViewModel() {

    val inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<RequestError> = MutableLiveData()
    /**
     * Set only when the response body has a non-zero count.
     */
    val shopRubrics: MutableLiveData<ShopRubricsEntity> = MutableLiveData()
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        getShopRubricsInfo()
    }

    fun getShopRubricsInfo() {
        // Without a connection nothing is requested; the connection error is posted immediately
        // and progress is cleared.
        if(!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }

        inProgress.postValue(true)
        error.postValue(null)

        apiRequestService.getShopRubrics(shopId.orEmpty(), "en")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<Response<ShopRubricsEntity>> {
                    override fun onSuccess(response: Response<ShopRubricsEntity>) {
                        inProgress.postValue(false)

                        if(response.isSuccessful && response.body() != null) {
                            // A missing count is read as 0. For example, a body with count 0 or
                            // null becomes REQUEST_ERROR with the not-found code instead of being
                            // published as an empty list.
                            if((response.body()?.count ?: 0) != 0) {
                                shopRubrics.postValue(response.body())
                                // Reset again alongside the data so observers never pair new
                                // rubrics with a stale error.
                                error.postValue(null)
                            } else {
                                error.postValue(RequestError("REQUEST_ERROR", ErrorResponse.ERROR_CODE_HTTP_NOT_FOUND))
                            }

                        } else {
                            // Connection is rechecked so a loss during the call is reported as
                            // such rather than as the HTTP status.
                            if(!connectionDetector.isConnected())
                                error.postValue(RequestError("CONNECTION_ERROR"))
                            else
                                error.postValue(RequestError("REQUEST_ERROR", response.code()))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // Thrown failures carry no response, so the request error here has no code.
                    override fun onError(e: Throwable) {
                        inProgress.postValue(false)
                        if(!connectionDetector.isConnected())
                            error.postValue(RequestError("CONNECTION_ERROR"))
                        else
                            error.postValue(RequestError("REQUEST_ERROR"))
                    }

                })
    }

    /**
     * Disposing ends a pending request, so its callbacks stop posting after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

}
