/*
 * Runs the signed-in main screen: a toolbar, a slide-out navigation drawer and a fragment
 * container whose back stack sets the toolbar icon, title, shadow and drawer lock. On creation it
 * checks the stored access token. With no token it logs out to the auth screen. Otherwise it wires
 * the view model observers and the event bus, the toolbar, the drawer and the back-stack listener,
 * shows the default fragment and requests the user profile. A profile update refreshes the bonus
 * balance and drawer header, and an invalid-token event clears the stored credentials. Back
 * presses close the drawer first, then pop fragments, and at the root need a second press to exit.
 */
package ua.com.wl.cooperspeople.view.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.NavigationClickListener
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.model.bus.events.InvalidTokenEvent
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.utils.MessageEventBus
import ua.com.wl.cooperspeople.utils.extensions.getAppVersion
import ua.com.wl.cooperspeople.utils.extensions.hideKeyBoard
import ua.com.wl.cooperspeople.utils.extensions.setClickListener
import ua.com.wl.cooperspeople.utils.extensions.showToast
import ua.com.wl.cooperspeople.utils.glide.GlideApp
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.view.fragments.FAQFragment
import ua.com.wl.cooperspeople.view.fragments.FeedbackFragment
import ua.com.wl.cooperspeople.view.fragments.MainPageFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment
import ua.com.wl.cooperspeople.viewmodel.MainViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class MainActivity : BaseActivity() {

    private lateinit var viewModel: MainViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Set to true by the first back press at the root fragment, and reset to false two seconds
     * later by the timer started in onBackPressed.
     */
    private var backButtonPressedOnce = false

    /**
     * Stays null when onCreate logs out early, because the bus subscription is then never made;
     * onDestroy uses a safe call for this case.
     */
    private var disposableBus: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        appVersionTextView.text = getAppVersion()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)

        val token = sharedPreferencesManager.getAccessToken()

        // A null or empty token skips all setup, and logout finishes this activity, so none of the
        // views below are configured in that case.
        if (token.isNullOrEmpty()) {
            logout()
        } else {
            setupViewModelCallbacks()
            setupToolbar()
            setupSlideMenu()
            setupFragmentsControl()

            // getDefaultFragment below always returns a new MainPageFragment, so the non-null
            // assertion holds.
            addAsDefaultFragment(getDefaultFragment()!!)

            // Called after setupViewModelCallbacks so that the isProfileUpdated observer is
            // already registered when the result arrives.
            viewModel.getUserProfile()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarBarMain)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbarBarMain.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_menu)
        toolbarBarMain.setNavigationOnClickListener {
            // A count of 1 means only the root fragment is on the stack, so the icon opens the
            // drawer; with 2 or more it acts as a back press.
            if (supportFragmentManager.backStackEntryCount == 1) {
                drawerLayoutMain.openDrawer(GravityCompat.START)
            } else {
                onBackPressed()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setupViewModelCallbacks() {
        // Events are moved to the main thread because the handlers touch the view model and can
        // finish this activity. onDestroy ends the subscription.
        disposableBus = MessageEventBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is BalanceUpdateEvent) {
                viewModel.updateBalance(it)
            } else if (it is InvalidTokenEvent) {
                logout()
            }
        }
        viewModel.error.observe(this, Observer {
            if (it != null) {
                parseError(it)
            }
        })
        // The profile is read back from shared preferences rather than from the emitted value.
        // Setting the flag to false afterwards stops LiveData from redelivering true to this
        // observer when the activity becomes active again.
        viewModel.isProfileUpdated.observe(this, Observer {
            if (it) {
                viewModel.sharedPreferencesManager.getProfile()?.let { profile ->
                    setupBalance(profile.balance)
                    setupHeader(profile)
                }
                viewModel.isProfileUpdated.value = false
            }
        })
    }

    /**
     * A null balance leaves the previous text unchanged.
     */
    internal fun setupBalance(balance: Int?) {
        balance?.let {
            mainBonusesCountTxt?.text = it.toString()
        }
    }

    internal fun setupHeader(profile: Profile?) {
        profile?.let {
            slideMenuUserName?.text = it.fullName()
            slideMenuUserPhone?.text = it.mobilePhone
        }
    }

    private fun setupSlideMenu() {
        navigationViewMain.setClickListener(
            drawerLayoutMain,
            object : NavigationClickListener {
                override fun onNavigationItemSelected(menuItem: MenuItem?) {

                    // Each item replaces the content through addAsDefaultFragment, and ids not
                    // listed are ignored. Reselecting an item does nothing.
                    when (menuItem?.itemId) {
                        R.id.slide_menu_all_places -> addAsDefaultFragment(MainPageFragment.newInstance())
                        R.id.slide_menu_make_purchase -> addAsDefaultFragment(
                            UniqueCodeFragment.newInstance(true)
                        )
                        R.id.slide_menu_all_news -> addAsDefaultFragment(NewsFragment.newInstance())
                        R.id.slide_menu_my_orders -> addAsDefaultFragment(MyOrdersFragment.newInstance())
                        R.id.slide_menu_profile -> addAsDefaultFragment(ProfileFragment.newInstance())
                        R.id.slide_menu_faq -> addAsDefaultFragment(FAQFragment.newInstance())
                        R.id.slide_menu_feedback -> addAsDefaultFragment(FeedbackFragment.newInstance())
                    }
                }

                override fun onNavigationItemReselected(menuItem: MenuItem?) {}
            }
        )
    }


    private fun setupFragmentsControl() {
        supportFragmentManager.addOnBackStackChangedListener {
            onFragmentStackChanged()
        }
    }

    private fun handleToolbarTitle(fragment: BaseFragment?) {
        fragment?.let {
            if (fragment.getTitle() != null) {
                mainTitleTxt.visibility = View.VISIBLE
                mainTitleTxt.text = fragment.getTitle()
            } else {
                mainTitleTxt.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on every back-stack change. It hides the keyboard, takes the icon and title from the
     * fragment now in the container, and hides the shadow only for MyOrdersFragment.
     */
    private fun onFragmentStackChanged() {
        hideKeyBoard()
        val fragment = supportFragmentManager.findFragmentById(
            fragmentContainerId
        ) as BaseFragment?

        fragment?.let {
            toolbarBarMain.navigationIcon = ContextCompat.getDrawable(this, it.actionIcon)

            handleToolbarTitle(it)

            if (it is MyOrdersFragment) {
                mainShadow.visibility = View.GONE
            } else {
                mainShadow.visibility = View.VISIBLE
            }
        }

        // The drawer is usable only at the root. For example, opening ProfileFragment over the
        // main page makes the count 2, which locks the drawer closed until the user goes back to a
        // count of 1.
        blockNavigationDrawer(supportFragmentManager.backStackEntryCount != 1)
    }

    private fun blockNavigationDrawer(isBlocked: Boolean) {
        if (isBlocked) {
            drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Clears Glide's memory cache and the stored token and profile. It then opens AuthActivity
     * with CLEAR_TOP and SINGLE_TOP and finishes this activity, so the user cannot go back into
     * the signed-in screen.
     */
    private fun logout() {
        GlideApp.get(applicationContext).clearMemory()
        sharedPreferencesManager.setAccessToken(null)
        sharedPreferencesManager.saveProfile(null)
        val intent = Intent(this, AuthActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Checks run in order: an open drawer is closed, the root fragment needs a second press within
     * two seconds to finish, and any deeper fragment is popped by the default handling.
     */
    override fun onBackPressed() {
        if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
            drawerLayoutMain.closeDrawer(GravityCompat.START)
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            if (backButtonPressedOnce) {
                finish()
            } else {
                showToast(getString(R.string.press_twice_to_exit))
                backButtonPressedOnce = true
                // Second press must come within two seconds to exit
                Observable.empty<Any>().delay(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { backButtonPressedOnce = false }
                    .subscribe()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposableBus?.dispose()
    }

    override fun inject() {
        DaggerScreenComponent
                .builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }

    override fun getDefaultFragment(): BaseFragment? = MainPageFragment.newInstance()
}
