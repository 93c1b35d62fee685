/*
 * Hosts the sign-in flow, starting on AuthPhoneFragment and getting an AuthViewModel from the
 * injected factory. It observes the view model's LiveData to show progress and message dialogs,
 * add the SMS-code or sign-up fragment, pass city data to the sign-up fragment and switch to
 * MainActivity once the user is authorised. Several observers reset their LiveData after acting,
 * so a value redelivered later is not handled twice. A back-stack listener keeps currentFragment
 * current, which lets the back button close the activity on the default fragment.
 */
package ua.com.wl.cooperspeople.view.activities

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.SimpleCallback
import ua.com.wl.cooperspeople.utils.extensions.generateMessageDialog
import ua.com.wl.cooperspeople.utils.extensions.generateProgressDialog
import ua.com.wl.cooperspeople.utils.extensions.hideKeyBoard
import ua.com.wl.cooperspeople.view.fragments.AuthPhoneFragment
import ua.com.wl.cooperspeople.view.fragments.AuthSignUpFragment
import ua.com.wl.cooperspeople.view.fragments.AuthSmsCodeFragment
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.viewmodel.AuthViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class AuthActivity : BaseActivity() {

    private var progressDialog: MaterialDialog? = null
    private var messageDialog: MaterialDialog? = null
    /**
     * ViewModelProviders.of(this) scopes this to the activity, so it survives configuration
     * changes.
     */
    lateinit var authViewModel: AuthViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun inject() {
        DaggerScreenComponent.builder().applicationComponent(applicationComponent).build().inject(this)
    }

    override fun getDefaultFragment(): BaseFragment? {
        return AuthPhoneFragment.newInstance()
    }

    /**
     * Method called when activity is created
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        fragmentContainerId = R.id.auth_fragments_container
        // viewModelFactory must already be injected here, or reading the lateinit property throws.
        authViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModel::class.java)
        setupFragmentsControl()
        setupFragmentsControl()
        showDefaultFragment()
        // Created before the observers are attached, so the first in-progress value can already
        // show it.
        progressDialog = generateProgressDialog()
        setupViewModelCallbacks()
    }

    private fun setupFragmentsControl() {
        supportFragmentManager.addOnBackStackChangedListener {
            onFragmentStackChanged()
        }
    }

    private fun setupViewModelCallbacks() {
        with(authViewModel) {
            getInProgress().observe(this@AuthActivity) {
                if (it) progressDialog?.show() else progressDialog?.dismiss()
            }
            getError().observe(this@AuthActivity) {
                if (it != null) {
                    // Unknown error types fall back to the same generic request-error text as
                    // REQUEST_ERROR.
                    val message = when (it.type) {
                        "CONNECTION_ERROR" -> getString(R.string.connection_error)
                        "REQUEST_ERROR" -> getString(R.string.request_error)
                        "REGISTER_FAILED" -> getString(R.string.msg_registration_error)
                        "SMS_SEND_FAILED" -> getString(R.string.msg_sms_send_failed)
                        "SMS_LIMIT_REACHED" -> getString(R.string.msg_sms_limit_reached)
                        "WRONG_PASSWORD" -> getString(R.string.msg_wrong_password)
                        else -> getString(R.string.request_error)
                    }
                    generateMessageDialog(message, object : SimpleCallback {
                        override fun onCalled() {
                            // Clearing the error once the dialog is acknowledged keeps a
                            // redelivered value, for example after rotation, from showing the
                            // dialog again.
                            getError().value = null
                        }
                    }).show()
                }
            }
            isRegistered().observe(this@AuthActivity) { registered ->
                registered?.let {
                    // true means the number is already registered, so the SMS-code step follows;
                    // false leads to sign-up.
                    addFragment(if (it) AuthSmsCodeFragment.newInstance() else
                        AuthSignUpFragment.newInstance(), false)
                    // Resetting to null makes the let block skip the redelivered value, so the
                    // fragment is not added twice.
                    authViewModel.isRegistered().value = null
                }
            }
            isSentSms().observe(this@AuthActivity) { sentSms ->
                if (sentSms) {
                    generateMessageDialog(
                            getString(R.string.msg_send_message), object : SimpleCallback {
                        override fun onCalled() {
                            // Setting false stops the observer from showing the dialog again when
                            // the value is redelivered.
                            isSentSms().value = false
                        }
                    }).show()
                }
            }
            getCities().observe(this@AuthActivity) {
                // Cities reach only a sign-up fragment that is currently in the container;
                // otherwise the update is dropped.
                val currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId) as BaseFragment?
                if (currentFragment is AuthSignUpFragment) {
                    currentFragment.setCities(it)
                }
            }
            // Only true changes the UI; false does nothing, so the sign-up fragment itself must
            // leave its loading state.
            getInProgressCities().observe(this@AuthActivity) {
                val currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId) as BaseFragment?
                if (it) {
                    if (currentFragment is AuthSignUpFragment) {
                        currentFragment.showCitiesLoading()
                    }
                }
            }
            // As with loading, only true is acted on, and only when the sign-up fragment is
            // showing.
            getCitiesError().observe(this@AuthActivity) {
                val currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId) as BaseFragment?
                if (it) {
                    if (currentFragment is AuthSignUpFragment) {
                        currentFragment.showCitiesError()
                    }
                }
            }
            getUserAuthorised().observe(this@AuthActivity) {
                if (it) {
                    // Finishing first keeps this activity off the back stack, so back from
                    // MainActivity does not return here.
                    finish()
                    startActivity(Intent(this@AuthActivity, MainActivity::class.java))
                }
            }
        }
    }

    /**
     * Method called when fragment stack is changed
     */
    private fun onFragmentStackChanged() {
        // Reading the fragment from the container after each back-stack change keeps
        // currentFragment correct for onBackPressed.
        currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId) as BaseFragment?
        hideKeyBoard()
    }

    /**
     * Method called when hardware or local back button pressed
     */
    override fun onBackPressed() {
        // Fragments are compared by getFragmentName, using a new default-fragment instance. On the
        // phone screen back closes the activity; on the SMS or sign-up screen it pops the back
        // stack.
        if (currentFragment != null && currentFragment?.getFragmentName().equals(
                        getDefaultFragment()?.getFragmentName())) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Method called when activity is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing and dropping the dialogs stops them from outliving the destroyed activity.
        progressDialog?.dismiss()
        progressDialog = null
        messageDialog = null
    }
}
