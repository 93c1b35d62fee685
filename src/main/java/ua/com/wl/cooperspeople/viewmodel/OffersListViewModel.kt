/*
 * Loads a shop's offer feed one page at a time and exposes the feed, a busy flag and errors as
 * LiveData for a screen to observe. Construction starts the first-page load, and later calls pass
 * the URL held in nextPageUrl to fetch the following page. Each call checks connectivity first,
 * then picks either the first-page or the next-page request. It runs that request on the IO
 * scheduler and handles the response on the main thread. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes to cancel requests still in flight.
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
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.shopfeed.ShopFeedEntity
import ua.com.wl.cooperspeople.model.network.ApiRequestService

/**
 * shopId and rubricIds are used only by the first-page request, and a null value is sent as an
 * empty string.
 */
class OffersListViewModel(

    var apiRequestService: ApiRequestService,
    var sharedPreferencesManager: SharedPreferencesManager,
    var connectionDetector: ConnectionManager,

    var shopId: String?,
    var rubricIds: String?

) : ViewModel() {

    val inProgress = MutableLiveData<Boolean>()
    val error = MutableLiveData<RequestError>()

    val shopOffers = MutableLiveData<ShopFeedEntity?>()

    /**
     * Both values are set with setValue before shopOffers is posted with postValue, so they
     * already hold the new page's values when the shopOffers observer runs.
     */
    var nextPageUrl = MutableLiveData<String?>()
    var itemsCountOnLastPage = MutableLiveData<Int?>()

    /**
     * True when the latest request loaded the first page and false when it loaded a further page.
     */
    val needToRefresh = MutableLiveData<Boolean?>()

    private var compositeDisposable = CompositeDisposable()

    /**
     * Loading from here means the ViewModel must be created on the main thread, because
     * getShopOffersList sets needToRefresh with setValue, which LiveData allows only there.
     */
    init {

        getShopOffersList()

    }

    fun getShopOffersList() {

        getShopOffersList(null)

    }

    /**
     * A null or empty nextPage reloads the first page; any other value is passed unchanged to
     * getShopFeedPage.
     */
    fun getShopOffersList(nextPage: String?) {

        if (!connectionDetector.isConnected()) {

            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)

            return

        }

        inProgress.postValue(true)

        // Resets error so observers see null until this request reports its own result.
        error.postValue(null)

        var request: Single<Response<ShopFeedEntity>>

        if (nextPage.isNullOrEmpty()) {

            needToRefresh.value = true

            request  = apiRequestService.getShopFeed(shopId ?: "", rubricIds ?: "")

        } else {

            needToRefresh.value = false

            request = apiRequestService.getShopFeedPage(nextPage)

        }

        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<ShopFeedEntity>> {

                override fun onSuccess(response: Response<ShopFeedEntity>) {

                    if (response.isSuccessful && response.body() != null) {

                        // A missing count counts as 0. Only a nonzero count updates the paging
                        // fields and posts the feed, so an empty result leaves nextPageUrl and
                        // shopOffers holding the previous page.
                        if ((response.body()?.count ?: 0) != 0) {

                            nextPageUrl.value = response.body()?.next
                            // For example, a page with 20 results sets 20, and a body without
                            // results sets 0.
                            itemsCountOnLastPage.value = response.body()?.results?.size ?: 0

                            shopOffers.postValue(response.body())

                            error.postValue(null)

                        } else {

                            // An empty feed is reported as not found
                            error.postValue(RequestError("REQUEST_ERROR", ErrorResponse.ERROR_CODE_HTTP_NOT_FOUND))

                        }

                    } else if (!connectionDetector.isConnected()) {

                        // Connectivity is checked again after a failed HTTP response: offline
                        // gives a connection error, otherwise the status code is reported.
                        error.postValue(RequestError("CONNECTION_ERROR"))

                    } else {

                        error.postValue(RequestError("REQUEST_ERROR", response.code()))

                    }

                    inProgress.postValue(false)

                }

                // A transport failure has no status code, so connectivity alone chooses between
                // the two error kinds.
                override fun onError(e: Throwable) {

                    inProgress.postValue(false)

                    if (!connectionDetector.isConnected()) {

                        error.postValue(RequestError("CONNECTION_ERROR"))

                    } else {

                        error.postValue(RequestError("REQUEST_ERROR"))

                    }

                }

                override fun onSubscribe(d: Disposable) {

                    // Registering each subscription lets onCleared cancel it, so no callback
                    // writes to LiveData after the ViewModel is cleared.
                    compositeDisposable.add(d)

                }

            })

    }

    override fun onCleared() {

        super.onCleared()

        if (!compositeDisposable.isDisposed) {

            compositeDisposable.dispose()

        }

    }

}
