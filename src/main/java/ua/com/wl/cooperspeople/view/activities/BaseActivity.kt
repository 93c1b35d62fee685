/*
 * Base screen that swaps BaseFragment instances in one container and keeps the UI language in
 * step. onCreate calls the subclass's inject hook, and attachBaseContext passes the base context
 * through LocaleUtil. The last seen language is kept in the saved-state bundle and checked on each
 * resume, which recreates the activity when it changed. Most fragment helpers push onto the back
 * stack under one shared name, so clearBackStack can pop them together. parseError turns error
 * type strings into message dialogs.
 */
package ua.com.wl.cooperspeople.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.application.CoopersApplication
import ua.com.wl.cooperspeople.di.components.ApplicationComponent
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.utils.CooperViewUtils
import ua.com.wl.cooperspeople.utils.LocaleUtil
import ua.com.wl.cooperspeople.utils.extensions.hideKeyBoard
import ua.com.wl.cooperspeople.view.fragments.BaseFragment

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Resolved on every access by casting application, so it throws ClassCastException if the
     * application is not a CoopersApplication.
     */
    val applicationComponent: ApplicationComponent
        get() = (application as CoopersApplication).applicationComponent

    protected var currentFragment: BaseFragment? = null
    /**
     * Every fragment helper reads this at call time, so a subclass must change it before its first
     * fragment call.
     */
    protected var fragmentContainerId: Int = R.id.mainFragmentsContainer

    /**
     * Null until the first resume or restore; onResume treats null as "nothing to compare yet".
     */
    private var currentLanguage: String? = null

    open fun setFragmentTitle(title: String?) {}

    abstract fun inject()

    abstract fun getDefaultFragment(): BaseFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so anything injected here is ready for subclass code that
        // follows its own super.onCreate call.
        inject()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.setLocale(newBase!!))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring the old value lets onResume after a recreate compare against the language that
        // was active before.
        currentLanguage = savedInstanceState?.getString(KEY_CURRENT_LANG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_CURRENT_LANG, currentLanguage)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Recreate the activity if the app language changed since it was last shown
        val lang = LocaleUtil.defaultLanguage
        // Example: the first resume stores "en". If a later resume reads "uk", the else branch
        // stores it, saves it and recreates.
        if (currentLanguage == null) {
            currentLanguage = lang
        } else if (currentLanguage != lang) {
            currentLanguage = lang
            // The language is saved before recreate so that attachBaseContext in the new instance
            // can pick it up through LocaleUtil.
            LocaleUtil.setPreferredLanguage(this, lang)
            recreate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyBoard()
    }

    fun restartActivity() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        // Zero resources on both finish and start suppress the exit and enter animations. The
        // reused intent also carries NO_ANIMATION.
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    fun parseError(errorResponse: RequestError?) {
        if (errorResponse == null) return
        // Types not listed here show nothing.
        when (errorResponse.type) {
            "CONNECTION_ERROR" -> CooperViewUtils.generateSimpleMessageDialog(
                this,
                getString(R.string.connection_error)
            )
            "REGISTER_FAILED" -> CooperViewUtils.generateSimpleMessageDialog(
                this,
                getString(R.string.msg_registration_error)
            )
            "INVALID_REF_CODE" -> CooperViewUtils.generateSimpleMessageDialog(
                this,
                getString(R.string.incorrect_code)
            )
            "SMS_LIMIT_REACHED" -> CooperViewUtils.generateSimpleMessageDialog(
                this,
                getString(R.string.msg_sms_limit_reached)
            )
            "WRONG_PASSWORD" -> CooperViewUtils.generateSimpleMessageDialog(
                this,
                getString(R.string.msg_wrong_password)
            )
            "SMS_SEND_FAILED" -> CooperViewUtils.generateSimpleMessageDialog(
                this,
                getString(R.string.msg_sms_send_failed)
            )
            "UNKNOWN_ERROR" -> {
                // Example: code 404 gives "Unknown error: 404", while 0 or a negative code gives
                // "Unknown error".
                val message = if (errorResponse.code > 0) "Unknown error: " + errorResponse.code else "Unknown error"
                CooperViewUtils.generateSimpleMessageDialog(this, message)
            }
        }
    }

    fun showDefaultFragment() {
        // popBackStack is asynchronous, so this pop is queued and runs before the replace below is
        // committed.
        clearBackStack(BaseActivity.PARENT_BACK_STACK)
        val defaultFragment = getDefaultFragment()
        // Throws if getDefaultFragment returns null. The entry has no name, so a later
        // clearBackStack(PARENT_BACK_STACK) pops back to it but leaves it in place.
        supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, defaultFragment!!, defaultFragment.getFragmentName())
                .addToBackStack(null)
                .commit()
    }

    fun addAsDefaultFragment(fragment: BaseFragment) {
        // Loops count + 1 times. Example: with 3 entries there are 4 calls, and the last returns
        // false with nothing to pop. Immediate pops leave the stack empty before the new
        // transaction.
        var i = supportFragmentManager.backStackEntryCount
        while (i >= 0) {
            supportFragmentManager.popBackStackImmediate()
            i--
        }
        supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, fragment, fragment.getFragmentName())
                .addToBackStack(null)
                .commit()
    }

    fun addFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseActivity.PARENT_BACK_STACK)
        }
        // The hidden fragment is the one now in the container. If there is none, nothing is
        // hidden.
        addFragment(supportFragmentManager.findFragmentById(fragmentContainerId) as BaseFragment?, fragment)
    }

    fun addFragment(fragmentToHide: BaseFragment, fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseActivity.PARENT_BACK_STACK)
        }
        addFragment(fragmentToHide, fragment)
    }

    /**
     * The old fragment is hidden rather than removed, so its view is kept. One back press undoes
     * both the add and the hide. The tag is the class simple name.
     */
    fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(fragmentContainerId, fragment, fragment.javaClass.simpleName)
                .addToBackStack(BaseActivity.PARENT_BACK_STACK)
        if (fragmentToHide != null) {
            fragmentTransaction.hide(fragmentToHide)
        }
        fragmentTransaction.commit()
    }

    /**
     * The caller's name replaces PARENT_BACK_STACK, so clearBackStack(PARENT_BACK_STACK) does not
     * look for this entry.
     */
    fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment, backStack: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(fragmentContainerId, fragment, fragment.javaClass.simpleName)
                .addToBackStack(backStack)
        if (fragmentToHide != null) {
            fragmentTransaction.hide(fragmentToHide)
        }
        fragmentTransaction.commit()
    }

    fun replaceFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseActivity.PARENT_BACK_STACK)
        }
        replaceFragment(fragment)
    }

    /**
     * Replace removes whatever is in the container, and back restores it.
     */
    fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(fragmentContainerId, fragment, fragment.javaClass.simpleName)
                .addToBackStack(BaseActivity.PARENT_BACK_STACK)
                .commit()
    }

    /**
     * Pops back to and including the named entry. If no entry has that name, nothing is popped.
     */
    fun clearBackStack(name: String) {
        supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        private val PARENT_BACK_STACK = "PARENT_BACK_STACK"
        private val KEY_CURRENT_LANG = "currentLang"
    }
}
