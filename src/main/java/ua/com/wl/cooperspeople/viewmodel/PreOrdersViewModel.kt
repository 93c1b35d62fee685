/*
 * Loads pre-orders page by page from ApiRequestService and exposes the outcome through LiveData
 * fields that a screen observes. Each call checks connectivity, then picks either the first-page
 * request or a next-page URL. The request runs on the io scheduler, and its result is handled on
 * the main thread. A success stores the next-page URL and the result count before posting the
 * response. A failure posts a RequestError, and inProgress is cleared on every path.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.orders.PreOrdersResponse
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class PreOrdersViewModel(

    var apiRequestService: ApiRequestService,
    var sharedPreferencesManager: SharedPreferencesManager,
    var connectionDetector: ConnectionManager

) : ViewModel() {

    val inProgress = MutableLiveData<Boolean>()
    val error = MutableLiveData<RequestError>()
    val preOrdersResponse = MutableLiveData<PreOrdersResponse>()
    var nextPageUrl = MutableLiveData<String>()
    var itemsCountOnLastPage = MutableLiveData<Int>()
    val needToRefresh = MutableLiveData<Boolean>()

    private var compositeDisposable = CompositeDisposable()

    init {
        // The first page is requested as soon as the ViewModel is constructed.
        getPreOrders()
    }

    fun getPreOrders() = getPreOrders(null)

    fun getPreOrders(nextPage : String?) {
        // Without a connection no request is made, and the progress flag is reset so the screen
        // does not stay loading.
        if (!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }
        inProgress.postValue(true)
        lateinit var preOrders: Single<Response<PreOrdersResponse>>
        // An empty next page means the list is loaded from the start
        if (nextPage.isNullOrEmpty()) {
            // These flags use setValue, which LiveData allows only on the main thread, so
            // getPreOrders must be called from it.
            needToRefresh.value = true
            preOrders = apiRequestService.getPreOrders()
        }
        else{
            needToRefresh.value = false
            preOrders = apiRequestService.getPreOrdersNextPage(nextPage)
        }

        preOrders
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object  : SingleObserver<Response<PreOrdersResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(response: Response<PreOrdersResponse>) {
                        if (response.isSuccessful && response.body() != null) {
                            // nextPageUrl and itemsCountOnLastPage are set synchronously, while
                            // the response is only posted. Both therefore already hold this page's
                            // values when observers receive the response. A missing results list
                            // counts as 0.
                            nextPageUrl.value = response.body()?.next
                            itemsCountOnLastPage.value = response.body()?.results?.size?: 0
                            preOrdersResponse.postValue(response.body())
                        }
                        else
                            error.postValue(RequestError("REQUEST_ERROR", response.code()))
                        inProgress.postValue(false)
                    }

                    override fun onError(e: Throwable) {
                        inProgress.postValue(false)
                        // Connectivity is checked again at failure time to tell a dropped
                        // connection (CONNECTION_ERROR) from any other failure (REQUEST_ERROR).
                        if (!connectionDetector.isConnected()) {
                            error.postValue(RequestError("CONNECTION_ERROR"))
                        }
                        else{
                            error.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }

                }
            )

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending requests from delivering callbacks after the ViewModel is
        // cleared.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

}
