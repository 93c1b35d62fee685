/*
 * Loads a shop's detail and its rubrics together and publishes the result through LiveData.
 * Construction starts the load, and getShopInfoAndRubricsFull can be called again to retry. Both
 * requests run in parallel on the IO scheduler and are zipped into one pair. The outcome lands in
 * either shopInfoAndRubrics or error, with inProgress marking the time between. Each subscription
 * is held in a CompositeDisposable that onCleared disposes, and profile data is read separately
 * from local preferences.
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
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopRubricsEntity
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class ShopFinalViewModel(
        var apiRequestService: ApiRequestService,
        var sharedPreferencesManager: SharedPreferencesManager,
        var connectionDetector: ConnectionManager,
        var shopId: String?

): ViewModel() {

    val inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<RequestError> = MutableLiveData()
    /**
     * The shop detail half is never null when posted; the rubrics half is null whenever that
     * response carried no body.
     */
    val shopInfoAndRubrics: MutableLiveData<Pair<ShopDetailedEntity, ShopRubricsEntity?>> = MutableLiveData()
    val profileEntity: MutableLiveData<Profile?> = MutableLiveData()

    /**
     * Disposed in onCleared; once disposed, anything later added to it is disposed at once.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    private fun getShopInfo(): Observable<Response<ShopDetailedEntity>> {
        return apiRequestService.getShopDetailedInfo(shopId.orEmpty())
                .doOnError { }
                .toObservable()
    }

    private fun getShopRubrics(): Observable<Response<ShopRubricsEntity>> {
        return apiRequestService.getShopRubrics(shopId.orEmpty(), "en")
                .doOnError { }
                .toObservable()
    }

    init {
        getShopInfoAndRubricsFull()
    }

    /**
     * Without a connection no request is made: CONNECTION_ERROR is posted and the progress flag
     * cleared before returning.
     */
    fun getShopInfoAndRubricsFull() {
        if(!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }

        // Clears an earlier error before the new load so observers stop showing it while loading.
        error.postValue(null)
        inProgress.postValue(true)
        // Zip waits for both responses and emits a single pair, so Single.fromObservable receives
        // exactly one item. A thrown failure in either request ends the whole chain in onError.
        Single.fromObservable(
                Observable.zip(
                        getShopInfo(), getShopRubrics(),
                        BiFunction { shopResponse: Response<ShopDetailedEntity>, rubricsResponse: Response<ShopRubricsEntity> ->
                            return@BiFunction Pair(shopResponse, rubricsResponse)
                        }
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<Pair<Response<ShopDetailedEntity>, Response<ShopRubricsEntity>>> {
                    override fun onSuccess(pair: Pair<Response<ShopDetailedEntity>, Response<ShopRubricsEntity>>) {
                        inProgress.postValue(false)
                        // Only the shop detail decides success. A failed rubrics response still
                        // lets the shop show, with null rubrics.
                        if(pair.first.isSuccessful && (pair.first.body() != null)) {
                            shopInfoAndRubrics.postValue(Pair(pair.first.body()!!, pair.second.body()))

                        } else {
                            // Connectivity is checked again so a drop during the request is
                            // reported as a connection error rather than as the shop response's
                            // HTTP code.
                            if(!connectionDetector.isConnected())
                                error.postValue(RequestError("CONNECTION_ERROR"))
                            else
                                error.postValue(RequestError("REQUEST_ERROR", pair.first.code()))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // Reached for thrown failures where no response exists, so the request error
                    // carries no HTTP code.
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
     * When no profile is stored, nothing is posted and profileEntity keeps its previous value.
     */
    fun getProfile() {
        sharedPreferencesManager.getProfile()?.let {
            profileEntity.postValue(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

}
