/*
 * Drives the sign-up step of authentication: the user types a six-digit SMS code, picks a city and
 * accepts the conditions, and the sign-up button is enabled only when all three hold. Three
 * separate listeners (code watcher, conditions checkbox, city dialog) each recompute that same
 * condition from the current view state and selectedCity. City data, registration and code
 * resending go through the host AuthActivity's authViewModel, and setCities, showCitiesLoading and
 * showCitiesError are public so callers can push list results in. A 30-second countdown runs after
 * the view is created and turns into a clickable resend link when it ends.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.model.entities.cities.CityEntity
import ua.com.wl.cooperspeople.utils.CoopersUtils
import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.PrivacyPolicyActivity

class AuthSignUpFragment : BaseFragment() {

    companion object {

        fun newInstance() = AuthSignUpFragment()

    }

    /**
     * Read from the view model in onViewCreated; an empty string stands in when the view model
     * holds no phone.
     */
    var phoneNumber = ""

    private var resendTimer: CountDownTimer? = null
    /**
     * Stays null until setCities runs; the city button uses null to decide whether to fetch the
     * list or open the dialog.
     */
    private var cities: List<CityEntity>? = null
    private var citiesDialog: MaterialDialog? = null
    /**
     * Set either by the dialog's positive button or automatically when exactly one city arrives;
     * registerUser receives an empty id while it is null.
     */
    private var selectedCity: CityEntity? = null
    private var disposableCodeWatcher: Disposable? = null

    override fun inject() {
        // No dependencies to inject
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_auth_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These helpers call requireView(), so they only work here, after the view exists.
        setupConditions()
        setupSmsCodeWatcher()
        setupPrivacyChecker()

        requireView().findViewById<MaterialButton>(R.id.cityButton).setOnClickListener {
            // Without a list yet, a tap asks the view model for cities; once setCities has run,
            // the dialog built there is shown instead.
            if (cities == null) {
                (activity as? AuthActivity)?.authViewModel?.getCitiesList()

            } else
                citiesDialog?.show()
        }
        requireView().findViewById<MaterialButton>(R.id.signUpButton).setOnClickListener {
            (activity as? AuthActivity)?.authViewModel?.registerUser(
                    requireView().findViewById<AppCompatEditText>(R.id.signUpSmsCodeEditText).text.toString(),
                    selectedCity?.id ?: "")
        }

        // Unlike the safe casts above, this hard cast requires the host activity to be
        // AuthActivity.
        phoneNumber = (activity as AuthActivity).authViewModel.getUserPhone().value ?: ""
        setupTimer()
    }

    private fun setupConditions() {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The result of PrivacyPolicyActivity comes back through onActivityResult, which
                // ticks or unticks the conditions checkbox.
                startActivityForResult(Intent(activity, PrivacyPolicyActivity::class.java), PrivacyPolicyActivity.privacyRequestCode)
            }
        }
        val spannableString = SpannableString(getString(R.string.conditions_confirm))
        // The span covers the whole text, so a tap anywhere on the conditions line opens the
        // policy.
        spannableString.setSpan(clickableSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.signUpConditions).text = spannableString
        requireView().findViewById<TextView>(R.id.signUpConditions).movementMethod = BetterLinkMovementMethod.newInstance()
    }

    fun setCities(cities: List<CityEntity>) {
        this.cities = cities
        setupCitiesDialog()

        // One city leaves nothing to choose, and zero cities gives nothing to pick, so the button
        // is only enabled for two or more.
        requireView().findViewById<MaterialButton>(R.id.cityButton).isEnabled = cities.size > 1

        if (cities.size == 1)
            selectedCity = cities[0]

        // With several cities and no earlier choice, the button shows the generic prompt; a
        // previously chosen city keeps its name.
        requireView().findViewById<MaterialButton>(R.id.cityButton).text = selectedCity?.name ?: getString(R.string.select_city)
    }

    fun showCitiesLoading() {
        requireView().findViewById<MaterialButton>(R.id.cityButton).text = getString(R.string.loading)
        requireView().findViewById<MaterialButton>(R.id.cityButton).isEnabled = false
    }

    fun showCitiesError() {
        requireView().findViewById<MaterialButton>(R.id.cityButton).text = getString(R.string.request_error)
        requireView().findViewById<MaterialButton>(R.id.cityButton).isEnabled = true
    }

    private fun setupCitiesDialog() {
        // Throws if the fragment is no longer attached to an activity.
        citiesDialog = MaterialDialog.Builder(activity
                ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context"))
                .widgetColorRes(R.color.red)
                .itemsColorRes(R.color.dark_blue)
                .items(cities?.map { it.name }
                    ?: arrayListOf<String>())
                .itemsCallbackSingleChoice(0) { _, _, _, _ ->
                    /* Do nothing in here, we use the positive button for actions */
                    true
                }
                .positiveColorRes(R.color.dark_blue)
                .positiveText(R.string.okay)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    // selectedIndex starts at 0 from itemsCallbackSingleChoice(0), so pressing OK
                    // without touching the list picks the first city.
                    selectedCity = cities?.get(dialog.selectedIndex)
                    requireView().findViewById<MaterialButton>(R.id.cityButton).text = selectedCity?.name ?: ""

                    // A city was just chosen, so only the code format and the checkbox are checked
                    // here: "123456" passes, while "12345" or "1234567" do not.
                    requireView().findViewById<MaterialButton>(R.id.signUpButton).isEnabled =
                            "^\\d{6}\$".toRegex().matches(requireView().findViewById<AppCompatEditText>(R.id.signUpSmsCodeEditText).text.toString())
                                    && requireView().findViewById<AppCompatCheckBox>(R.id.signUpSwitch).isChecked
                }
                .build()
    }

    private fun setupSmsCodeWatcher() {
        disposableCodeWatcher = RxTextView.afterTextChangeEvents(requireView().findViewById<AppCompatEditText>(R.id.signUpSmsCodeEditText))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs after every edit of the code field; all three conditions must hold, for
                    // example a valid code with the box unchecked keeps the button disabled.
                    requireView().findViewById<MaterialButton>(R.id.signUpButton).isEnabled =
                            "^\\d{6}\$".toRegex().matches(requireView().findViewById<AppCompatEditText>(R.id.signUpSmsCodeEditText).text.toString())
                                    && requireView().findViewById<AppCompatCheckBox>(R.id.signUpSwitch).isChecked
                                    && selectedCity != null
                }
                .subscribe()
    }

    private fun setupPrivacyChecker() {
        // Uses the listener's isChecked argument rather than reading the checkbox, but applies the
        // same rule as the code watcher.
        requireView().findViewById<AppCompatCheckBox>(R.id.signUpSwitch).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<MaterialButton>(R.id.signUpButton).isEnabled =
                    "^\\d{6}\$".toRegex().matches(requireView().findViewById<AppCompatEditText>(R.id.signUpSmsCodeEditText).text.toString())
                            && isChecked
                            && selectedCity != null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PrivacyPolicyActivity.privacyRequestCode)
            // Any result other than RESULT_OK, including backing out of the policy screen, unticks
            // the box, which in turn fires the checked listener.
            requireView().findViewById<AppCompatCheckBox>(R.id.signUpSwitch).isChecked = resultCode == Activity.RESULT_OK
    }

    /**
     * Public and re-entered from the resend link, so each resend restarts a fresh 30-second
     * countdown and overwrites resendTimer.
     */
    fun setupTimer() {

        requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).text =
                getString(R.string.repeat_send_code_template, phoneNumber, 30)
        // Clears the movement method left by a previous finish, so the countdown text cannot
        // respond to link taps.
        requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).movementMethod = null

        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 29,985 ms left shows 29, and the last ticks can show
                // 0 before onFinish.
                val secondsLeft = millisUntilFinished.toInt() / 1000
                requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).text =
                        getString(R.string.repeat_send_code_template, phoneNumber, secondsLeft)
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).text =
                        getString(R.string.repeat_send_code, phoneNumber)
                // The view is never disabled in this class, so this only matters if the layout
                // starts it disabled.
                requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).isEnabled = true
                val message: String = requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).text.toString()
                val onClickListener = object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        (activity as? AuthActivity)?.authViewModel?.restorePassword()
                        // Restarting the timer replaces the link text with the countdown again,
                        // blocking repeated resends for another 30 seconds.
                        setupTimer()
                    }
                }
                val clickableSpan = CoopersUtils.getClickableSpan(onClickListener, R.color.red,
                        activity ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context"))
                val builder = SpannableStringBuilder(message)
                // The whole message becomes clickable, styled by CoopersUtils with the red colour.
                builder.setSpan(clickableSpan, 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).text = builder
                // LinkMovementMethod is needed for the ClickableSpan to receive taps; setupTimer
                // resets it to null.
                requireView().findViewById<TextView>(R.id.resendPasswordSignupButton).movementMethod = LinkMovementMethod.getInstance()
            }
        }
        resendTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated starts the watcher and the countdown again on the next view.
        disposableCodeWatcher?.dispose()
        resendTimer?.cancel()
    }

    /**
     * Releases state that outlives the view: the dialog, the city choice and list, and the timer
     * and watcher in case onDestroyView did not already stop them.
     */
    override fun onDestroy() {
        super.onDestroy()
        citiesDialog?.dismiss()
        citiesDialog = null
        selectedCity = null
        (cities as? MutableList<CityEntity>)?.clear()
        cities = null
        // Disposing or cancelling twice after onDestroyView is harmless for these types.
        disposableCodeWatcher?.dispose()
        disposableCodeWatcher = null
        resendTimer?.cancel()
    }

}
