/*
 * Loads one news item by its id into LiveData as soon as the ViewModel is built, and offers a
 * separate call that reports the item as viewed and forwards any new balance through the message
 * bus. Each request runs on the io scheduler and delivers on the main thread. Each subscription is
 * registered in one CompositeDisposable, which onCleared disposes. Failures reach error as a
 * RequestError whose kind depends on a fresh connectivity check. The cached profile is read only
 * when getProfile is called.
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
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.model.entities.balance.BalanceEntity
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.news.NewFullEntity
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.network.ApiRequestService
import ua.com.wl.cooperspeople.utils.MessageEventBus

class NewsFinalViewModel(var apiRequestService: ApiRequestService,
                         var sharedPreferencesManager: SharedPreferencesManager,
                         var connectionDetector: ConnectionManager,
                         var newId: String?) : ViewModel() {

    val inProgress = MutableLiveData<Boolean>()
    val error = MutableLiveData<RequestError>()
    val newsFinal = MutableLiveData<NewFullEntity>()
    val profileEntity = MutableLiveData<Profile>()

    private var compositeDisposable = CompositeDisposable()

    init {
        getNewFinalContent()
    }

    /**
     * When offline it posts CONNECTION_ERROR, clears inProgress and sends no request; otherwise it
     * marks progress and fetches the item. Because init calls it, it runs once per ViewModel, and
     * it can be called again to retry.
     */
    fun getNewFinalContent() {
        if (!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)
            return
        }

        inProgress.postValue(true)

        apiRequestService.getNewsFinal(newId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<NewFullEntity>> {
                override fun onSuccess(response: Response<NewFullEntity>) {
                    inProgress.postValue(false)
                    // A non-success status or an empty body counts as a failure, and the
                    // RequestError carries the HTTP status, for example 404.
                    if (!response.isSuccessful || response.body() == null) {
                        error.postValue(RequestError("REQUEST_ERROR", response.code()))
                    } else {
                        newsFinal.postValue(response.body())
                        // Clears an error left from an earlier failed attempt so that only the
                        // loaded item is current.
                        error.postValue(null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    inProgress.postValue(false)
                    // There is no response here, so connectivity is checked again to tell a
                    // dropped connection from any other failure.
                    if (!connectionDetector.isConnected()) {
                        error.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        error.postValue(RequestError("REQUEST_ERROR"))
                    }
                }
            })
    }

    /**
     * Reports the item as viewed without touching inProgress or error. Only a body whose
     * balanceChange has a resultingValue yields a BalanceUpdateEvent, and a null anywhere along
     * that chain sends nothing.
     */
    fun makeNewsRead() {
        apiRequestService.makeNewsViewed(newId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<BalanceEntity>> {
                override fun onSuccess(response: Response<BalanceEntity>) {
                    response.body()?.balanceChange?.resultingValue?.let { MessageEventBus.send(BalanceUpdateEvent(it, true)) }
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                }
            })

    }

    /**
     * Reads the profile stored by SharedPreferencesManager synchronously; when none is stored,
     * profileEntity keeps its previous value.
     */
    fun getProfile() {
        val profile = sharedPreferencesManager.getProfile()
        if (profile != null) {
            profileEntity.postValue(profile)
        }
    }

    /**
     * Disposing the shared container cancels pending requests, so their callbacks no longer post
     * into this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
