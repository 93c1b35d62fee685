/*
 * Screen for entering the SMS code during sign-in and for asking for the code to be sent again. A
 * text watcher enables the sign-in button only while the field holds a valid code, and the button
 * passes the entered text to the activity's authViewModel. A 30-second countdown shows the phone
 * number with the seconds left. It then turns the label into a clickable link that requests a new
 * code and starts the countdown over. Both the watcher subscription and the timer are stopped when
 * the view or the fragment is destroyed.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_auth_smscode.*

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.utils.CoopersUtils

class AuthSmsCodeFragment: BaseFragment() {

    /**
     * Kept so the afterTextChange subscription can be disposed in onDestroyView and onDestroy.
     */
    private var disposableCodeWatcher:Disposable? = null
    private var resendTimer: CountDownTimer? = null
    /**
     * Read from the view model in onViewCreated; it stays empty when the view model holds no phone
     * value.
     */
    private var phoneNumber: String = ""

    companion object {
        fun newInstance() = AuthSmsCodeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_auth_smscode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSmsCodeWatcher()
        authButton.setOnClickListener {
            (activity as? AuthActivity)?.authViewModel?.authUser(passwordEditText.text.toString())
        }

        // Must be set before setupTimer, because every label the timer builds formats this number
        // into its text.
        phoneNumber = (activity as AuthActivity).authViewModel.getUserPhone().value ?: ""
        setupTimer()
    }

    private fun setupSmsCodeWatcher() {
        disposableCodeWatcher = RxTextView.afterTextChangeEvents(passwordEditText)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The button is enabled only for a six-digit code
                val regex = Regex("^\\d{6}$")
                // For example, "12345" or "12a456" leave the button disabled, while "123456"
                // enables it.
                authButton.isEnabled = regex.matches(passwordEditText.text.toString())
            }.subscribe()

    }

    fun setupTimer(){
        resendPasswordSignInButton.visibility = View.VISIBLE
        // Shows the full 30 seconds until the first tick rewrites it. Clearing movementMethod
        // stops the label from acting as a link after a restart.
        resendPasswordSignInButton.text = getString(R.string.repeat_send_code_template, phoneNumber, 30)
        resendPasswordSignInButton.movementMethod = null
        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 29400 ms left shows as 29.
                val secondsLeft = (millisUntilFinished/1000).toInt()
                resendPasswordSignInButton.text = getString(R.string.repeat_send_code_template, phoneNumber, secondsLeft)

            }

            override fun onFinish() {
                resendPasswordSignInButton.text = getString(R.string.repeat_send_code, phoneNumber)
                resendPasswordSignInButton.isEnabled = true
                val text = resendPasswordSignInButton.text.toString()
                val clickableSpan = CoopersUtils.getClickableSpan(View.OnClickListener {
                    (activity as? AuthActivity)?.authViewModel?.restorePassword()
                    // Restarting resets the label to the countdown and removes link handling until
                    // the next finish.
                    setupTimer()
                }, R.color.red, activity as Context)

                val formattedText = SpannableStringBuilder(text)
                // The span covers the whole label, so a tap anywhere on it requests a new code.
                // The LinkMovementMethod set below is what lets the span receive the tap.
                formattedText.setSpan(clickableSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                resendPasswordSignInButton.text = formattedText
                resendPasswordSignInButton.movementMethod = LinkMovementMethod.getInstance()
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

    override fun onDestroy() {
        super.onDestroy()
        disposableCodeWatcher?.dispose()
        disposableCodeWatcher = null
        resendTimer?.cancel()
    }

    override fun inject() {
    }
}
