/*
 * Holds a user's profile, a QR code value and the result of submitting an invite code in LiveData
 * fields that a screen observes. Each request method first checks connectivity, then runs an
 * ApiRequestService call on the io scheduler and observes it on the main thread. It sets
 * inProgress while the call runs and sends the outcome to profile, uniqueCode or requestError. The
 * profile is cached through SharedPreferencesManager, and saveInviteCode edits that cached copy
 * rather than fetching a fresh one. All subscriptions go into one CompositeDisposable that
 * onDestroy disposes; in RxJava, a request started after that is disposed as soon as it is added.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.network.ApiRequestService
import ua.com.wl.cooperspeople.utils.MessageEventBus

class UniqueCodeViewModel(var apiRequestService: ApiRequestService,
                          var sharedPreferencesManager: SharedPreferencesManager,
                          var connectionDetector: ConnectionManager) : ViewModel() {

    val profile = MutableLiveData<Profile>()
    val inProgress = MutableLiveData<Boolean>()
    /**
     * Carries error keys such as CONNECTION_ERROR, UNKNOWN_ERROR or INVALID_REF_CODE. The HTTP
     * status is attached only when getUserProfile or saveInviteCode receives a failing response.
     */
    val requestError = MutableLiveData<RequestError>()
    val uniqueCode = MutableLiveData<String>()
    /**
     * Collects every subscription started here so that onDestroy can cancel them all at once.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * With isLocal true, the cached profile is posted at once, with no network call and no
     * inProgress signal. Otherwise the profile is fetched and, on success, written to the cache
     * before it is posted.
     */
    fun getUserProfile(isLocal: Boolean) {
        if (isLocal) {
            profile.postValue(sharedPreferencesManager.getProfile())
        } else {
            if (connectionDetector.isConnected()) {
                // postValue lets these updates come from any thread, but LiveData may merge values
                // posted in quick succession into only the last one.
                inProgress.postValue(true)
                val d = apiRequestService.getProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { inProgress.postValue(false) }
                        .doOnError { inProgress.postValue(false) }
                        .subscribe({
                            // A success with a null body posts nothing; a failing status posts an
                            // error with its code.
                            when {
                                it.isSuccessful -> {
                                    it.body()?.run {
                                        sharedPreferencesManager.saveProfile(this)
                                        profile.postValue(this)
                                    }
                                }
                                else -> requestError.postValue(RequestError("UNKNOWN_ERROR", it.code()))
                            }
                        }, {
                            // A thrown error is classified by checking connectivity again at that
                            // moment: offline gives CONNECTION_ERROR, and anything else gives
                            // UNKNOWN_ERROR without a status code.
                            if (connectionDetector.isConnected()) {
                                requestError.postValue(RequestError("UNKNOWN_ERROR"))
                            } else {
                                requestError.postValue(RequestError("CONNECTION_ERROR"))
                            }
                        })
                compositeDisposable.add(d)
            } else {
                requestError.postValue(RequestError("CONNECTION_ERROR"))
            }
        }
    }

    /**
     * Sends the code under the key invite_code. On success it copies the returned invite code into
     * the cached profile, then saves and posts that profile. If the response also carries a
     * consumer balance, it saves again with the new balance and broadcasts a BalanceUpdateEvent.
     */
    fun saveInviteCode(code: String) {
        if (connectionDetector.isConnected()) {
            inProgress.postValue(true)
            val data = HashMap<String, Any>()
            data["invite_code"] = code
            val d = apiRequestService.enterReferralCode(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { inProgress.postValue(false) }
                    .doOnError { inProgress.postValue(false) }
                    .subscribe({
                        when {
                            it.isSuccessful -> {
                                val response = it.body()
                                if (response != null) {
                                    val profile = sharedPreferencesManager.getProfile()
                                    // When no profile is cached, profile is null here: the field
                                    // writes are skipped, but saveProfile and postValue still
                                    // receive null.
                                    profile?.inviteCode = response.inviteCode
                                    sharedPreferencesManager.saveProfile(profile)
                                    // this.profile refers to the LiveData field, because the local
                                    // val profile shadows it.
                                    this.profile.postValue(profile)
                                    val consumerBalance = response.consumerBalance
                                    if (consumerBalance != null) {
                                        profile?.balance = consumerBalance
                                        // The second save makes the cached copy include the new
                                        // balance. The event goes out through MessageEventBus to
                                        // listeners outside this view model.
                                        sharedPreferencesManager.saveProfile(profile)
                                        MessageEventBus.send(BalanceUpdateEvent(consumerBalance, false))
                                    }
                                }
                            }
                            // A 400 status is reported as INVALID_REF_CODE, so the screen can tell
                            // a rejected code apart from other failures, which keep their status
                            // code.
                            it.code() == ErrorResponse.SERVER_CODE_400 -> {
                                requestError.postValue(RequestError("INVALID_REF_CODE"))
                            }
                            else -> {
                                requestError.postValue(RequestError("UNKNOWN_ERROR", it.code()))
                            }
                        }
                    }, {
                        if (connectionDetector.isConnected()) {
                            requestError.postValue(RequestError("UNKNOWN_ERROR"))
                        } else {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        }
                    })
            compositeDisposable.add(d)
        } else {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
        }
    }

    /**
     * Posts the response body's qrCode to uniqueCode and caches nothing. Unlike the other
     * requests, a failing status posts UNKNOWN_ERROR without the status code.
     */
    fun getQrCodeValue() {
        if (connectionDetector.isConnected()) {
            inProgress.postValue(true)
            val d = apiRequestService.getQrCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { inProgress.postValue(false) }
                    .doOnComplete { inProgress.postValue(false) }
                    .subscribe({
                        when {
                            it.isSuccessful -> {
                                it.body()?.run { uniqueCode.postValue(qrCode) }
                            }
                            else -> requestError.postValue(RequestError("UNKNOWN_ERROR"))
                        }
                    }, {
                        if (connectionDetector.isConnected()) {
                            requestError.postValue(RequestError("UNKNOWN_ERROR"))
                        } else {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        }
                    })
            compositeDisposable.add(d)
        } else {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
        }
    }

    /**
     * onCleared is not overridden, so subscriptions are cancelled only when the owner calls this
     * method.
     */
    fun onDestroy() {
        compositeDisposable.dispose()
    }
}
