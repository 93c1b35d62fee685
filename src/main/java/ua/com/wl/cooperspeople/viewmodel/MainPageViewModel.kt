/*
 * Loads the main page content by fetching news and shops in parallel and publishing one combined
 * item list through LiveData. The first load starts at construction, and getMainPageContent can be
 * called again to reload. The two responses are zipped into a pair, handled on the main thread and
 * flattened into a news block, then open shops, then pending shops. Progress and error states go
 * out on their own LiveData.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Observable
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
import ua.com.wl.cooperspeople.model.entities.general.MainPageItemEntity
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity
import ua.com.wl.cooperspeople.model.entities.news.NewsResponseEntity
import ua.com.wl.cooperspeople.model.entities.shops.ShopsResponseEntity
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class MainPageViewModel(
        var apiRequestService: ApiRequestService,
        var sharedPreferencesManager: SharedPreferencesManager,
        var connectionDetector: ConnectionManager
) : ViewModel() {
    /**
     * Set false on every exit path of getMainPageContent, including the offline early return.
     */
    val inProgress = MutableLiveData<Boolean>()
    /**
     * Carries CONNECTION_ERROR when offline, or REQUEST_ERROR when the load failed or produced no
     * items.
     */
    val error = MutableLiveData<RequestError>()
    val mainPageContentList = MutableLiveData<ArrayList<MainPageItemEntity>>()
    private var compositeDisposable = CompositeDisposable()

    init {
        // Loading begins at creation, and LiveData hands the last posted value to observers that
        // attach later.
        getMainPageContent()
    }

    private fun getNewsObservable(): Observable<Response<NewsResponseEntity>> {
        return apiRequestService.getNews().doOnError {

        }.toObservable()
    }

    private fun getShopsObservable(): Observable<Response<ShopsResponseEntity>> {
        return apiRequestService.getShops().doOnError {

        }.toObservable()
    }

    fun getMainPageContent() {
        if (!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }
        inProgress.postValue(true)
        // Zip waits for one emission from each request and pairs them, and a failure of either
        // sends the chain to onError. Requests run on the io scheduler and results arrive on the
        // main thread.
        Single.fromObservable(Observable.zip(getNewsObservable(), getShopsObservable(),
                io.reactivex.functions.BiFunction<Response<NewsResponseEntity>, Response<ShopsResponseEntity>,
                        Pair<Response<NewsResponseEntity>, Response<ShopsResponseEntity>>> { newsResponse, shopsResponse ->
                    return@BiFunction Pair(newsResponse, shopsResponse)
                })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Pair<Response<NewsResponseEntity>, Response<ShopsResponseEntity>>> {
            override fun onSubscribe(d: Disposable) {
                // Holding the subscription lets onCleared cancel a request still in flight.
                compositeDisposable.add(d)
            }

            override fun onSuccess(pair: Pair<Response<NewsResponseEntity>, Response<ShopsResponseEntity>>) {
                inProgress.postValue(false)
                // An unsuccessful response has a null body, so it yields an empty list instead of
                // an error. The shops body is handled the same way.
                val newsList = pair.first.body()?.results ?: ArrayList<NewItemEntity>()
                val mainPageContentList = ArrayList<MainPageItemEntity>()
                // All news goes into a single top item, and only when there is at least one.
                if (newsList.isNotEmpty()) mainPageContentList.add(MainPageItemEntity(newsList, null, null))

                // Open shops go first, pending shops after them
                pair.second.body()?.results?.forEach { shopsResultEntity ->
                    shopsResultEntity.shops?.forEach { shopsItemEntity ->
                        if (!shopsItemEntity.isPending)
                            mainPageContentList.add(MainPageItemEntity(null, shopsItemEntity, null))
                    }
                }
                // This is a second pass over the same results, so for shops [A open, B pending, C
                // open] the list becomes news, A, C, B.
                pair.second.body()?.results?.forEach { shopsResultEntity ->
                    shopsResultEntity.shops?.forEach { shopsItemEntity ->
                        if (shopsItemEntity.isPending)
                            mainPageContentList.add(MainPageItemEntity(null, null, shopsItemEntity))
                    }
                }
                // The local list shadows the LiveData field, hence the qualified name. An empty
                // result, such as two unsuccessful responses, is reported as an error chosen by
                // the current connection state.
                if (!mainPageContentList.isNullOrEmpty()) {
                    this@MainPageViewModel.mainPageContentList.postValue(mainPageContentList)
                } else if (!connectionDetector.isConnected()) error.postValue(RequestError("CONNECTION_ERROR"))
                else error.postValue(RequestError("REQUEST_ERROR"))
            }

            // The connection is rechecked here to choose between the two error codes.
            override fun onError(e: Throwable) {
                inProgress.postValue(false)
                if (!connectionDetector.isConnected()) error.postValue(RequestError("CONNECTION_ERROR"))
                else error.postValue(RequestError("REQUEST_ERROR"))
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops an unfinished request so its callbacks do not post after the ViewModel
        // is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
