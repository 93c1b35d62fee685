/*
 * Loads a paged news feed, either the general one or one filtered by shopId, starting with the
 * first page as soon as the ViewModel is built. getNews(nextPage) picks the first-page or
 * next-page request and records in needToRefresh which one it was. On success it stores the page's
 * next link and item count before posting the page itself. Errors are reported as RequestError
 * values, and every subscription is kept in a CompositeDisposable that onCleared disposes.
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
import ua.com.wl.cooperspeople.model.entities.news.NewsResponseEntity
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class NewsViewModel(var apiRequestService: ApiRequestService,
                    var sharedPreferencesManager: SharedPreferencesManager,
                    var connectionDetector: ConnectionManager,
                    var shopId: String?) : ViewModel() {

    val inProgress = MutableLiveData<Boolean>()
    val error = MutableLiveData<RequestError>()
    val newsResponse = MutableLiveData<NewsResponseEntity>()
    var nextPageUrl = MutableLiveData<String>()
    var itemsCountOnLastPage = MutableLiveData<Int>()
    val needToRefresh = MutableLiveData<Boolean>()

    private var compositeDisposable = CompositeDisposable()

    init {
        getNews()
    }

    fun getNews() {
        getNews(null)
    }

    /**
     * A null or empty nextPage loads the first page, filtered by shop when shopId is non-empty;
     * any other value is requested as the link of the following page.
     */
    fun getNews(nextPage: String?) {
        if (!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }

        inProgress.postValue(true)

        val news: Single<Response<NewsResponseEntity>>
        if (nextPage.isNullOrEmpty()){
            // Set synchronously before the request starts, so by the time newsResponse is posted
            // it already reads true for a first page and false for a later one.
            needToRefresh.value = true
            if (shopId.isNullOrEmpty()){
                news = apiRequestService.getNews()
            } else {
                news = apiRequestService.getNewsByShop(shopId ?: "")
            }
        } else {
            needToRefresh.value = false
            news = apiRequestService.getNewsPage(nextPage)
        }
        news
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<NewsResponseEntity>> {
                override fun onSuccess(response: Response<NewsResponseEntity>) {
                    if (!response.isSuccessful || response.body() == null) {
                        error.postValue(RequestError("REQUEST_ERROR", response.code()))
                    } else {
                        // These two are set immediately while newsResponse is only posted, so both
                        // are current when the page reaches observers. A page with 20 results
                        // gives itemsCountOnLastPage 20, and missing results give 0.
                        nextPageUrl.value = response.body()?.next
                        itemsCountOnLastPage.value = response.body()?.results?.size ?: 0
                        newsResponse.postValue(response.body())
                    }
                    inProgress.postValue(false)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // Connectivity is checked again to separate a lost connection from other failures;
                // no HTTP code is available on this path.
                override fun onError(e: Throwable) {
                    inProgress.postValue(false)
                    if (!connectionDetector.isConnected()) {
                        error.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        error.postValue(RequestError("REQUEST_ERROR"))
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
