/*
 * Collects a phone number on the authentication screen. Typing is handled by a PhoneTextWatcher
 * subclass, which also re-checks the text after each change and enables the continue button only
 * for a complete number. Touches on the field keep the cursor inside the mask, and a click on
 * continue passes the text to the host AuthActivity's view model. setupPhoneNumberWatcher reads
 * the inflated view, so it must run from onViewCreated and not earlier.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.button.MaterialButton

import io.reactivex.disposables.Disposable

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.utils.PhoneTextWatcher
import ua.com.wl.cooperspeople.utils.extensions.hideKeyBoard
import ua.com.wl.cooperspeople.utils.extensions.showKeyboard
import ua.com.wl.cooperspeople.view.activities.AuthActivity

class AuthPhoneFragment : BaseFragment() {

    companion object {

        fun newInstance() = AuthPhoneFragment()
    }

    private var disposablePhoneText: Disposable? = null

    override fun inject() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_auth_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPhoneNumberWatcher()

        // The focus request is posted to the view's queue, so it runs after onViewCreated returns
        // instead of during view setup.
        requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).post(object : Runnable {
            override fun run() {
                requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).requestFocus()
            }
        })

        requireView().findViewById<MaterialButton>(R.id.continueButton).setOnClickListener(object : View.OnClickListener {
            // The text is sent exactly as shown, mask characters included. The safe cast means a
            // click does nothing if the host is not an AuthActivity or its view model is null.
            override fun onClick(v: View) {
                (activity as? AuthActivity)?.authViewModel?.checkUserRegistrationStatus(requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).text.toString())
            }
        })
    }

    private fun setupPhoneNumberWatcher() {
        val editText: EditText = requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText)
        val textModified: PhoneTextWatcher.OnTextModified = object : PhoneTextWatcher.OnTextModified {
            // Hides the keyboard and drops focus whenever PhoneTextWatcher invokes this callback.
            override fun resetKeyboard() {
                activity?.hideKeyBoard()
                requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).clearFocus()
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).addTextChangedListener(object : PhoneTextWatcher(editText, textModified) {
            override fun afterTextChanged(s: Editable?) {
                // The regex runs after the superclass handler, so it checks the text as that
                // handler leaves it. For example, "+38(050)123-45-67" enables the button, while
                // "+38(050)12_-__-__" disables it.
                super.afterTextChanged(s)

                requireView().findViewById<MaterialButton>(R.id.continueButton).isEnabled = "\\+38\\(\\d{3}\\)\\d{3}-\\d{2}-\\d{2}".toRegex().matches(requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).text.toString())
            }
        })

        requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).requestFocus()
                    activity?.showKeyboard()
                }
                // Place the cursor at the first unfilled mask position, or at the end
                val positionText: String = requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).text.toString()
                val position: Int = positionText.length
                // For example, in "+38(050)1__-__-__" the first '_' is at index 9, so the cursor
                // goes there. A fully typed number has no '_', so the cursor falls back to the
                // text length.
                var underPosition: Int = positionText.indexOf('_')
                underPosition = if (underPosition == -1) position else underPosition
                requireView().findViewById<AppCompatEditText>(R.id.phoneNumberEditText).setSelection(underPosition)
                // Returning true consumes the touch, so the field's default touch handling is
                // skipped. That is why focus and the keyboard are requested by hand above.
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposablePhoneText?.dispose()
        disposablePhoneText = null
    }
}
