/*
 * Loads the detailed data of one offer by its id into LiveData as soon as the ViewModel is built,
 * and exposes the locally stored profile on request. The request runs on the io scheduler and
 * delivers on the main thread. Its subscription is held in a CompositeDisposable that onCleared
 * disposes. Results and failures reach observers through offerDetailed, inProgress and error.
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
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class OfferFinalViewModel(var apiRequestService: ApiRequestService,
                         var sharedPreferencesManager: SharedPreferencesManager,
                         var connectionDetector: ConnectionManager,
                         var offerId: String?) : ViewModel() {

    val inProgress = MutableLiveData<Boolean>()
    val error = MutableLiveData<RequestError>()
    val offerDetailed = MutableLiveData<OfferDetailedEntity>()
    val profileEntity = MutableLiveData<Profile>()

    private var compositeDisposable = CompositeDisposable()

    init {
        getOfferFinalContent()
    }

    /**
     * When offline it posts CONNECTION_ERROR and stops. Otherwise it sets inProgress and requests
     * the offer, and it can be called again to retry.
     */
    fun getOfferFinalContent(){
        if (!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }

        inProgress.postValue(true)

        apiRequestService.getOfferDetailedInfo(offerId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<OfferDetailedEntity>> {
                override fun onSuccess(response: Response<OfferDetailedEntity>) {
                    inProgress.postValue(false)
                    // A non-success status such as 500, or a missing body, becomes REQUEST_ERROR
                    // with that status code attached.
                    if (!response.isSuccessful || response.body() == null) {
                        error.postValue(RequestError("REQUEST_ERROR", response.code()))
                    } else {
                        offerDetailed.postValue(response.body())
                        // Clears any error from an earlier attempt once the offer has loaded.
                        error.postValue(null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    inProgress.postValue(false)
                    // Checking connectivity again decides whether the failure is reported as a
                    // connection error or a request error.
                    if (!connectionDetector.isConnected()) {
                        error.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        error.postValue(RequestError("REQUEST_ERROR"))
                    }
                }
            })
    }

    /**
     * Reads the stored profile on demand; a null result leaves profileEntity unchanged.
     */
    fun getProfile() {
        val profile = sharedPreferencesManager.getProfile()
        if (profile != null) {
            profileEntity.postValue(profile)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
