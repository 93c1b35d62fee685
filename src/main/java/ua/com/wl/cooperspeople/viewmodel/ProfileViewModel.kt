/*
 * Reads and edits the user profile through ApiRequestService and reports results through LiveData
 * fields for profile, progress, errors and cities. The fetch and update calls share one pattern: a
 * connectivity check that posts CONNECTION_ERROR and returns early, a request on the io scheduler
 * handled on the main thread, and an error branch. A successful Profile response is saved to
 * SharedPreferencesManager before it is posted, so later local reads match it. The field-specific
 * update methods build a RequestBody with ProfileRequestBuilder and pass it through
 * updateUserProfile. Every subscription is added to one CompositeDisposable.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.Response
import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.model.entities.cities.CityEntity
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.entities.profile.ReferralCodeResponse
import ua.com.wl.cooperspeople.model.network.ApiRequestService
import ua.com.wl.cooperspeople.model.network.builders.ProfileRequestBuilder
import ua.com.wl.cooperspeople.utils.CoopersUtils
import ua.com.wl.cooperspeople.utils.MessageEventBus

class ProfileViewModel(var apiRequestService: ApiRequestService,
                       var sharedPreferencesManager: SharedPreferencesManager,
                       var connectionDetector: ConnectionManager) : ViewModel() {
    val profile = MutableLiveData<Profile>()
    val inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val cities = MutableLiveData<ArrayList<CityEntity>>()

    private var compositeDisposable = CompositeDisposable()

    /**
     * With isLocal true, the cached profile from SharedPreferencesManager is posted without
     * touching the network or the progress flag. Otherwise the server copy is fetched and cached.
     */
    fun getUserProfile(isLocal:Boolean) {
        if (isLocal) {
            profile.postValue(sharedPreferencesManager.getProfile())
        } else {
            if (!connectionDetector.isConnected()) {
                requestError.postValue(RequestError("CONNECTION_ERROR"))
                return
            }
            inProgress.postValue(true)
            // The progress flag is cleared in both doOnComplete and doOnError, so it resets
            // whether the stream completes or fails.
            val disposable = apiRequestService.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { inProgress.postValue(false) }
                .doOnError { error: Throwable ->
                    inProgress.postValue(false)
                }
                .subscribe({ response: Response<Profile> ->
                    if (response.isSuccessful) {
                        val profile = response.body()
                        // A successful status with an empty body posts nothing, neither a profile
                        // nor an error.
                        if (profile != null) {
                            sharedPreferencesManager.saveProfile(profile)
                            this.profile.postValue(profile)
                        }
                    } else requestError.postValue(RequestError("UNKNOWN_ERROR", response.code()))
                }) { e: Throwable ->
                    if (connectionDetector.isConnected())
                        requestError.postValue(RequestError("UNKNOWN_ERROR"))
                    else requestError.postValue(RequestError("CONNECTION_ERROR"))
                }
            compositeDisposable.add(disposable)
        }
    }

    /**
     * All field updates below send their request through here. The Profile in a successful
     * response replaces the cached copy and is posted. Its balance is also broadcast on
     * MessageEventBus as a BalanceUpdateEvent.
     */
    fun updateUserProfile(requestBody: RequestBody) {
        if (!connectionDetector.isConnected()) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        val disposable =
            apiRequestService.updateProfile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { inProgress.postValue(false) }
                .doOnError { inProgress.postValue(false) }
                .subscribe({ response: Response<Profile> ->
                    if (response.isSuccessful) {
                        val profile = response.body()
                        if (profile != null) {
                            sharedPreferencesManager.saveProfile(profile)
                            this.profile.postValue(profile)
                            MessageEventBus.send(BalanceUpdateEvent(profile.balance!!, false))
                        }
                    } else requestError.postValue(RequestError("UNKNOWN_ERROR", response.code()))
                }) { e: Throwable ->
                    if (connectionDetector.isConnected())
                        requestError.postValue(RequestError("UNKNOWN_ERROR"))
                    else requestError.postValue(RequestError("CONNECTION_ERROR"))
                }
        compositeDisposable.add(disposable)
    }

    fun saveInviteCode(code: String) {
        if (!connectionDetector.isConnected()) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        // The code goes to the server as a one-entry map under the key "invite_code".
        val refCodeMap: HashMap<String, Any> = HashMap()
        refCodeMap["invite_code"] = code

        val disposable = apiRequestService.enterReferralCode(refCodeMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { inProgress.postValue(false) }
            .doOnError { e: Throwable ->
                inProgress.postValue(false)
            }
            .subscribe({ response: Response<ReferralCodeResponse> ->
            if (response.isSuccessful) {
                val referralCodeResponse = response.body()
                if (referralCodeResponse != null) {

                    // Only the locally cached profile is patched with the accepted invite code; no
                    // fresh profile is fetched.
                    val profile = sharedPreferencesManager.getProfile()
                    profile?.inviteCode = referralCodeResponse.inviteCode
                    sharedPreferencesManager.saveProfile(profile)
                    this.profile.postValue(profile)

                    // A bonus for the entered code updates the stored balance
                    val consumerBalance: Int? = referralCodeResponse.consumerBalance
                    // When the response carries a balance, it is written into the cached profile,
                    // saved a second time and broadcast so that balance observers update.
                    if (consumerBalance != null) {
                        profile?.balance = referralCodeResponse.consumerBalance
                        sharedPreferencesManager.saveProfile(profile)

                        MessageEventBus.send(BalanceUpdateEvent(consumerBalance, false))
                    }
                }
            } else {
                // HTTP 400 is reported as INVALID_REF_CODE, while any other failing status keeps
                // its code in an UNKNOWN_ERROR.
                if (response.code() == ErrorResponse.SERVER_CODE_400)
                    requestError.postValue(RequestError("INVALID_REF_CODE"))
                else requestError.postValue(RequestError("UNKNOWN_ERROR", response.code()))
            }
        }) {
            // Unlike the other handlers, this one does not recheck connectivity, so any thrown
            // error becomes UNKNOWN_ERROR.
            requestError.postValue(RequestError("UNKNOWN_ERROR"))
        }
        compositeDisposable.add(disposable)
    }
    fun updateUserEmail(email: String?) {
        // A null email sends no request at all.
        email?.let{
            updateUserProfile(ProfileRequestBuilder().Builder().setEmail(it).build())
        }
    }
    fun updateUserGender(gender: String) =  updateUserProfile(ProfileRequestBuilder().Builder().setGender(gender).build())

    /**
     * The millisecond timestamp is turned into a string by CoopersUtils.formatBirthDay before
     * sending.
     */
    fun updateBirthDate(dateInMillis: Long) = updateUserProfile(ProfileRequestBuilder().Builder()
            .setBirthDate(CoopersUtils.formatBirthDay(dateInMillis)).build())

    fun updateCity(cityId: Int) = updateUserProfile(ProfileRequestBuilder().Builder().setCity(cityId).build())

    fun updateUserFullName(fullUserName: String?) {
        fullUserName?.let {
            // Splits into first name, last name and patronymic
            val nameParts = it.split("\\s++".toRegex(), limit = 3)
            val builder = ProfileRequestBuilder().Builder()

            when (nameParts.size) {
                0 -> builder.setFirstName(it)
                // Missing parts are set to empty strings, so the request carries all three name
                // fields when only one or two words are given.
                1 -> builder.setFirstName(nameParts[0]).setLastName("").setPatronymic("")
                2 -> builder.setFirstName(nameParts[0]).setLastName(nameParts[1]).setPatronymic("")
                3 -> builder.setFirstName(nameParts[0]).setLastName(nameParts[1]).setPatronymic(nameParts[2])
                else ->  builder.setFirstName(nameParts[0])
                        .setLastName(nameParts[1])
                        .setPatronymic(it.substring(nameParts.lastIndexOf(nameParts[1]), it.length))
            }
            updateUserProfile(builder.build())
        }
    }


    /**
     * The progress flag is never raised here, only cleared on an error; the list is posted only
     * when both the body and its city list are non-null.
     */
    fun getCitiesList() {
        if (!connectionDetector.isConnected()) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        val disposable = apiRequestService.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { inProgress.postValue(false) }
                .subscribe({
                    // An unsuccessful status is dropped without posting any error.
                    if (it.isSuccessful){
                        val citiesResponse = it.body()
                        citiesResponse?.let{
                            val citiesList = citiesResponse.cities
                            citiesList?.let{
                                cities.postValue(it)
                            }
                        }
                    }

                }) {
                    if (connectionDetector.isConnected())
                        requestError.postValue(RequestError("UNKNOWN_ERROR"))
                    else requestError.postValue(RequestError("CONNECTION_ERROR"))
                }
        compositeDisposable.add(disposable)
    }
}
