/*
 * Drives a phone-number sign-in flow: it checks whether a phone is registered, asks the server to
 * send an SMS code, loads cities for new users, then registers or authenticates with that code and
 * stores the returned token. Each request checks connectivity first, runs on the io scheduler, is
 * observed on the main thread, and reports only through LiveData fields that the UI observes.
 * checkUserRegistrationStatus must run first because it is the only method that stores the phone,
 * and the other requests read it. Every subscription goes into one CompositeDisposable, which
 * onCleared disposes.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.auth.AuthTokenEntity
import ua.com.wl.cooperspeople.model.entities.auth.RegCheckEntity
import ua.com.wl.cooperspeople.model.entities.cities.CitiesResponse
import ua.com.wl.cooperspeople.model.entities.cities.CityEntity
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.network.ApiRequestService
import ua.com.wl.cooperspeople.utils.extensions.getErrorResponse

/**
 * The connection manager is queried twice per request: once before the call, to fail fast, and
 * again in onError, to tell a lost connection from any other failure.
 */
class AuthViewModel constructor(var apiRequestService: ApiRequestService,
                                var sharedPreferencesManager: SharedPreferencesManager,
                                var connectionDetector: ConnectionManager) : ViewModel() {


    /**
     * Written only by checkUserRegistrationStatus. restorePassword, registerUser and authUser read
     * it and send an empty string if it was never set.
     */
    private val userPhone = MutableLiveData<String>()
    private val inProgress = MutableLiveData<Boolean>()
    /**
     * This error channel is shared by checkUserRegistrationStatus, restorePassword, registerUser
     * and authUser, which post one of the string codes used in this class. City loading reports
     * failures through citiesError instead.
     */
    private val error = MutableLiveData<RequestError>()
    private val isSentSms = MutableLiveData<Boolean>()
    private val isRegistered = MutableLiveData<Boolean>()
    /**
     * Cities use their own progress and error channels, so a city failure never shows up on the
     * sign-in error or spinner.
     */
    private val inProgressCities = MutableLiveData<Boolean>()
    private val cities = MutableLiveData<List<CityEntity>>()
    private val citiesProgress = MutableLiveData<Boolean>()
    private val citiesError = MutableLiveData<Boolean>()
    private val userAuthorised = MutableLiveData<Boolean>()

    /**
     * Holds the Disposable of every request made here, added in each observer's onSubscribe, so
     * that onCleared can cancel any still in flight.
     */
    private var compositeDisposable = CompositeDisposable()


    /**
     * These getters hand out the MutableLiveData itself, so a caller can also write to these
     * fields.
     */
    fun getUserPhone(): MutableLiveData<String> {
        return userPhone
    }

    fun getInProgress(): MutableLiveData<Boolean> {
        return inProgress
    }

    fun getError(): MutableLiveData<RequestError> {
        return error
    }

    fun isSentSms(): MutableLiveData<Boolean> {
        return isSentSms
    }

    fun isRegistered(): MutableLiveData<Boolean> {
        return isRegistered
    }

    fun getInProgressCities(): MutableLiveData<Boolean> {
        return inProgressCities
    }

    fun getCities(): MutableLiveData<List<CityEntity>> {
        return cities
    }

    fun getCitiesProgress(): MutableLiveData<Boolean> {
        return citiesProgress
    }

    fun getCitiesError(): MutableLiveData<Boolean> {
        return citiesError
    }

    fun getUserAuthorised(): MutableLiveData<Boolean> {
        return userAuthorised
    }


    /**
     * Stores the phone and asks the server whether it is registered. Depending on the reply, it
     * may chain into restorePassword, getCitiesList or both.
     */
    fun checkUserRegistrationStatus(phone: String) {

        // Uses a synchronous set, not postValue, so the phone is readable at once, including by
        // restorePassword when it is chained from onSuccess below. It must therefore be called on
        // the main thread.
        userPhone.value = phone

        val isConnected = connectionDetector.isConnected()

        if (!isConnected) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        // postValue may merge values: if false and then true are posted before the main thread
        // runs, as happens when onSuccess chains into restorePassword, observers may see only
        // true.
        inProgress.postValue(true)

        // The request runs on the io scheduler and its callbacks run on the main thread.
        apiRequestService.registrationCheck(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Response<RegCheckEntity>> {

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(response: Response<RegCheckEntity>) {
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            val model = response.body()
                            if (model != null) {

                                // Posted before any chained call, so observers learn the status
                                // even if the follow-up request fails.
                                isRegistered.postValue(model.isRegistered)

                                // Server requires an SMS code to be sent right away
                                if (model.regWay == "ALWAYS_SEND_SMS")
                                    restorePassword()
                                // The explicit comparison with false means a null status loads no
                                // cities. Only a definite "not registered" does. If the way is
                                // also ALWAYS_SEND_SMS, both the SMS request and the city request
                                // start.
                                if (model.isRegistered == false)
                                    getCitiesList()

                            } else
                                error.postValue(RequestError("REQUEST_ERROR"))

                        } else {
                            // A non-2xx body is parsed into an ErrorResponse. If there is no body
                            // or parsing yields null, the result is the generic REQUEST_ERROR.
                            val errorRes = response.errorBody()?.getErrorResponse()
                            if (errorRes != null) {

                                // A specific SMS error is reported only when the HTTP status and
                                // the server errorCode both match. For example, the right
                                // errorCode with a different HTTP status still becomes
                                // REQUEST_ERROR.
                                if (response.code() == ErrorResponse.ERROR_CODE_HTTP_CUSTOM && errorRes.errorCode == ErrorResponse.ERROR_CODE_SMS_MAX_NUMBER)
                                    error.postValue(RequestError("SMS_LIMIT_REACHED"))
                                else if (response.code() == ErrorResponse.ERROR_CODE_HTTP_CUSTOM && errorRes.errorCode == ErrorResponse.ERROR_CODE_SMS_SEND_FAILED)
                                    error.postValue(RequestError("SMS_SEND_FAILED"))
                                else
                                    error.postValue(RequestError("REQUEST_ERROR"))
                            } else
                                error.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        inProgress.postValue(false)
                        // A transport failure is blamed on the connection only if the device is
                        // offline now. Otherwise it is reported as REQUEST_ERROR.
                        if (!connectionDetector.isConnected()) {
                            error.postValue(RequestError("CONNECTION_ERROR"))
                            return
                        }
                        error.postValue(RequestError("REQUEST_ERROR"))
                    }
                })

    }

    /**
     * Asks the server to send an SMS code to the stored phone. isSentSms becomes true on success,
     * and failures use the same SMS error mapping as the registration check.
     */
    fun restorePassword() {

        val isConnected = connectionDetector.isConnected()

        if (!isConnected) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        // Falls back to an empty string when checkUserRegistrationStatus has not stored a phone
        // yet.
        apiRequestService.restorePassword(userPhone.value
                ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Response<ResponseBody>> {

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onSuccess(response: Response<ResponseBody>) {
                inProgress.postValue(false)
                if (response.isSuccessful) {
                    val resp = response.body()
                    // A 2xx reply counts as sent only if it has a body. A null body is reported as
                    // REQUEST_ERROR.
                    if (resp != null)
                        isSentSms.postValue(true)
                    else
                        error.postValue(RequestError("REQUEST_ERROR"))

                } else {
                    val errorRes = response.errorBody()?.getErrorResponse()
                    if (errorRes != null) {

                        if (response.code() == ErrorResponse.ERROR_CODE_HTTP_CUSTOM && errorRes.errorCode == ErrorResponse.ERROR_CODE_SMS_MAX_NUMBER)
                            error.postValue(RequestError("SMS_LIMIT_REACHED"))
                        else if (response.code() == ErrorResponse.ERROR_CODE_HTTP_CUSTOM && errorRes.errorCode == ErrorResponse.ERROR_CODE_SMS_SEND_FAILED)
                            error.postValue(RequestError("SMS_SEND_FAILED"))
                        else
                            error.postValue(RequestError("REQUEST_ERROR"))
                    } else
                        error.postValue(RequestError("REQUEST_ERROR"))

                }
            }

            override fun onError(e: Throwable) {
                inProgress.postValue(false)
                if (!connectionDetector.isConnected()) {
                    error.postValue(RequestError("CONNECTION_ERROR"))
                    return
                }
                error.postValue(RequestError("REQUEST_ERROR"))
            }
        })

    }


    /**
     * Loads the city list for the sign-up form. Every failure, whether offline, HTTP error,
     * transport error or empty result, becomes citiesError = true with no further detail.
     */
    fun getCitiesList() {

        if (!connectionDetector.isConnected()) {
            citiesError.postValue(true)
            return
        }

        inProgressCities.postValue(true)

        apiRequestService.getCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Response<CitiesResponse>> {

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(response: Response<CitiesResponse>) {
                        inProgressCities.postValue(false)
                        if (response.isSuccessful) {
                            val cityList = response.body()?.cities
                            // An empty list is treated like a missing one, so cities is only ever
                            // posted with at least one entry.
                            if (cityList != null && cityList.size > 0)
                                cities.postValue(cityList)
                            else
                                citiesError.postValue(true)
                        } else
                            citiesError.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        inProgressCities.postValue(false)
                        citiesError.postValue(true)
                    }
                })
    }


    /**
     * Registers the stored phone with the SMS code and chosen city. On success it saves the access
     * token and marks the user authorised.
     */
    fun registerUser(smsCode: String, cityId: String) {

        val isConnected = connectionDetector.isConnected()

        if (!isConnected) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        apiRequestService.register(userPhone.value ?: "", smsCode, cityId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Response<AuthTokenEntity>> {

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(response: Response<AuthTokenEntity>) {
                        inProgress.postValue(false)

                        if (response.isSuccessful) {
                            val authToken = response.body()?.authToken
                            if (authToken != null) {
                                // The token is saved before userAuthorised is posted, so an
                                // observer that reacts to the flag can already read the token from
                                // preferences.
                                sharedPreferencesManager.setAccessToken(authToken)
                                userAuthorised.postValue(true)
                            } else
                                error.postValue(RequestError("REQUEST_ERROR"))
                        } else {
                            val errorRes = response.errorBody()?.getErrorResponse()
                            if (errorRes != null) {

                                // Only the wrong-code case gets its own message here. The SMS
                                // limit and send-failure codes used elsewhere fall through to
                                // REQUEST_ERROR.
                                if (response.code() == ErrorResponse.ERROR_CODE_HTTP_CUSTOM && errorRes.errorCode == ErrorResponse.ERROR_CODE_SMS_WRONG_PASSWORD)
                                    error.postValue(RequestError("WRONG_PASSWORD"))
                                else
                                    error.postValue(RequestError("REQUEST_ERROR"))

                            } else
                                error.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        inProgress.postValue(false)
                        if (!connectionDetector.isConnected()) {
                            error.postValue(RequestError("CONNECTION_ERROR"))
                            return
                        }
                        error.postValue(RequestError("REQUEST_ERROR"))
                    }
                })

    }


    /**
     * Signs in an existing user with the stored phone and SMS code. The success path is the same
     * as in registerUser: store the token, then post userAuthorised.
     */
    fun authUser(smsCode: String) {

        val isConnected = connectionDetector.isConnected()

        if (!isConnected) {
            error.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        apiRequestService.authenticate(userPhone.value ?: "", smsCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Response<AuthTokenEntity>> {

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(response: Response<AuthTokenEntity>) {
                        inProgress.postValue(false)

                        if (response.isSuccessful) {
                            val authToken = response.body()?.authToken
                            if (authToken != null) {
                                sharedPreferencesManager.setAccessToken(authToken)
                                userAuthorised.postValue(true)
                            } else
                                error.postValue(RequestError("REQUEST_ERROR"))
                        } else {
                            // As in registerUser, only HTTP 420 with code 2 means a wrong SMS code.
                            // Everything else is REQUEST_ERROR.
                            val errorRes = response.errorBody()?.getErrorResponse()
                            if (response.code() == ErrorResponse.ERROR_CODE_HTTP_CUSTOM && errorRes?.errorCode == ErrorResponse.ERROR_CODE_SMS_WRONG_PASSWORD)
                                error.postValue(RequestError("WRONG_PASSWORD"))
                            else
                                error.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }

                    override fun onError(e: Throwable) {
                       inProgress.postValue(false)
                        if (!connectionDetector.isConnected()) {
                            error.postValue(RequestError("CONNECTION_ERROR"))
                            return
                        }
                        error.postValue(RequestError("REQUEST_ERROR"))

                    }
                })


    }


    /**
     * Disposing cancels pending requests, so their callbacks stop posting into this ViewModel once
     * it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()

    }
}
