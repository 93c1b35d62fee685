/*
 * Base for the app's fragments, giving them shared access to their hosting BaseActivity: the
 * dependency component, error parsing, toasts and fragment navigation. Subclasses supply inject(),
 * which is called from onCreateView so it runs before they inflate their layout. They may also
 * override the title, the exit flag, the action icon and refreshData. Most helpers do nothing when
 * the fragment has no activity, while the cast-based ones expect a BaseActivity host.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.di.components.ApplicationComponent
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.view.activities.BaseActivity

abstract class BaseFragment: Fragment() {

    open fun getTitle(): String? {
        return null
    }

    open val isCanExitFromFragment: Boolean
        get() = true

    abstract fun inject()

    open fun refreshData(){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Subclasses call super.onCreateView first, so their dependencies are in place before
        // inflation.
        inject()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fails with a cast error when the fragment is detached or its host is not a BaseActivity.
     */
    val applicationComponent: ApplicationComponent
        get() = (activity as BaseActivity).applicationComponent

    open val actionIcon: Int
        get() = R.drawable.ic_menu

    fun parseError(errorResponse: RequestError?) {
        if (activity != null) {
            (activity as BaseActivity).parseError(errorResponse)
        }
    }

    fun showShortToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    fun getFragmentName(): String {
        return javaClass.simpleName
    }

    /**
     * Uses this fragment as the one to hide, naming the given back stack entry.
     */
    fun addFragment(fragment: BaseFragment, backStack:String){
        addFragment(this, fragment, backStack)
    }
    fun addFragment(fragment: BaseFragment, clearBackStack: Boolean = false){
        addFragment(this, fragment, clearBackStack)
    }
    fun addAsDefaultFragment(fragment: BaseFragment){
        (activity as BaseActivity).addAsDefaultFragment(fragment)
    }

    /**
     * While attached, a null fragmentToHide throws NullPointerException instead of being passed
     * on; when detached, nothing happens.
     */
    fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment, clearBackStack: Boolean) {
        if (activity != null) {
            if(fragmentToHide != null) {
                (activity as BaseActivity).addFragment(fragmentToHide, fragment, clearBackStack)
            }
            else{
                throw NullPointerException()
            }
        }
    }

    fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment, backStack: String) {
        if (activity != null) {
            (activity as BaseActivity).addFragment(fragmentToHide, fragment, backStack)
        }
    }

    fun replaceFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        if (activity != null) {
            (activity as BaseActivity).replaceFragment(fragment, clearBackStack)
        }
    }

    /**
     * Unlike the overload above, this swaps the fragment inside this fragment's own child
     * container, tagged with its class's simple name, using a fade transition.
     */
    fun replaceFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment, fragment.javaClass.simpleName).commit()
    }

    fun clearBackStack(name: String) {
        if (activity != null) {
            (activity as BaseActivity).clearBackStack(name)
        }
    }
}
