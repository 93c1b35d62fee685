/*
 * Keeps the user profile stored in shared preferences in step with the server and with balance
 * events, and signals each change through isProfileUpdated. getUserProfile fetches and saves the
 * whole profile, while updateBalance patches only the stored balance. Failures surface as error
 * codes on error.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class MainViewModel(
        var apiRequestService: ApiRequestService,
        var sharedPreferencesManager: SharedPreferencesManager,
        var connectionDetector: ConnectionManager
) : ViewModel() {
    private var compositeDisposable = CompositeDisposable()
    val error = MutableLiveData<RequestError>()
    /**
     * Only ever posted as true, so each post acts as a change signal rather than a state.
     */
    val isProfileUpdated = MutableLiveData<Boolean>()

    fun getUserProfile() {
        if (!connectionDetector.isConnected()) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        // Exceptions are mapped by connectivity at failure time: UNKNOWN_ERROR if still online,
        // CONNECTION_ERROR otherwise.
        val getProfileDisposable = apiRequestService.getProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {

                }
                .doOnError {

                }
                .subscribe(Consumer { response ->
                    if (response.isSuccessful) {
                        // An unsuccessful response or a null body ends silently, with nothing
                        // saved and no LiveData posted.
                        response.body()?.let { profile ->
                            sharedPreferencesManager.saveProfile(profile)
                            isProfileUpdated.postValue(true)
                        }
                    }
                }, Consumer { e ->
                    if (connectionDetector.isConnected()) error.postValue(RequestError("UNKNOWN_ERROR"))
                    else error.postValue(RequestError("CONNECTION_ERROR"))
                })
        compositeDisposable.add(getProfileDisposable)
    }

    fun updateBalance(balanceUpdateEvent: BalanceUpdateEvent) {
        // If the event asks for saving but no profile is stored, nothing is posted. If it does not
        // ask for saving, the signal is posted without touching preferences.
        if (balanceUpdateEvent.isSavedInPrefs) sharedPreferencesManager.getProfile()?.let {
            it.balance = balanceUpdateEvent.balance
            sharedPreferencesManager.saveProfile(it)
            isProfileUpdated.postValue(true)
        } else isProfileUpdated.postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but keeps the container usable, so isDisposed
        // stays false afterwards.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }

}
