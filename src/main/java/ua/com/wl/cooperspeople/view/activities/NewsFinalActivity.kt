/*
 * Shows one news item whose id arrives as an intent extra, binding a view model from the injected
 * factory to the layout. onCreate reads the id and hands it to the factory before the view model
 * is requested, wires the observers, then asks for the profile. Two live data streams drive the
 * screen: a news item that pays bonuses per view and is not yet paid is marked read after one
 * second, and request errors become a message. The event bus and read timer subscriptions end in
 * onDestroy.
 */
package ua.com.wl.cooperspeople.view.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.ActivityNewsFinalBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.utils.MessageEventBus
import ua.com.wl.cooperspeople.utils.extensions.showToast
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.viewmodel.NewsFinalViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class NewsFinalActivity: BaseActivity() {

    companion object {
        /**
         * Intent extra key under which callers pass the news id; parseIntent reads it.
         */
        const val newIdKey = "newIdKey"
    }

    /**
     * finish() does not return from onCreate, so the setup after parseIntent still runs with
     * whatever value is held here.
     */
    private var newId: String? = null

    private lateinit var newsFinalBinding: ActivityNewsFinalBinding

    private lateinit var newsFinalViewModel: NewsFinalViewModel

    /**
     * Holds the one-second read timer; a later qualifying newsFinal emission overwrites it, and
     * onDestroy disposes the current one.
     */
    private var disposableNewsViewing: Disposable? = null

    private var disposableBus: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /*--------------------------------------------------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        newsFinalBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_news_final
        )
        newsFinalBinding.lifecycleOwner = this

        setupToolbar()

        // Must run before the factory gets newId below, or the factory would receive null.
        parseIntent()
        setupSwipeRefresh()

        // Set on the factory before get, since ViewModelProviders reuses an existing view model
        // for this activity instead of building a new one.
        viewModelFactory.newId = newId
        newsFinalViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NewsFinalViewModel::class.java)
        newsFinalBinding.newsFinalViewModel = newsFinalViewModel
        setupViewModelCallbacks()

        // Called after setupViewModelCallbacks so the observers are in place for the results.
        newsFinalViewModel.getProfile()
    }

    /*--------------------------------------------------------------------------------------------*/

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbarNewsFinal))
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<Toolbar>(R.id.toolbarNewsFinal).navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back_black)
        findViewById<Toolbar>(R.id.toolbarNewsFinal).setNavigationOnClickListener {
            onBackPressed()
        }
        // Below API 21 there is no elevation, so a separate shadow view is shown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            findViewById<View>(R.id.newsFinalShadow).visibility = View.VISIBLE
        }

        // Each tap on the database image only shows a placeholder toast.
        RxView.clicks(findViewById<ImageView>(R.id.newsFinalDatabaseImg))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showToast("Bonuses history will be in future")
            }.subscribe()
    }

    private fun parseIntent() {
        newId = intent?.getStringExtra(newIdKey)
        // isNullOrEmpty treats a missing extra and an empty string alike.
        if (newId.isNullOrEmpty()) finish()
    }

    private fun setupSwipeRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNewsFinal).setColorSchemeResources(
            R.color.dark_blue,
            R.color.red,
            R.color.gray
        )
    }

    @SuppressLint("CheckResult")
    private fun setupViewModelCallbacks() {
        // A balance change posted anywhere reloads the profile. Other event types are ignored.
        // onDestroy ends the subscription.
        disposableBus = MessageEventBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { eventModel ->
                when (eventModel) {
                    is BalanceUpdateEvent -> newsFinalViewModel.getProfile()
                }
            }

        newsFinalViewModel.newsFinal.observe(this, Observer{ newFullEntity ->
            if (!newFullEntity.payedPerView && newFullEntity.bonusesPerView) {
                // Observable.empty completes at once; delay pushes that completion back 1000 ms,
                // so doOnComplete calls makeNewsRead one second after the item arrives unless
                // onDestroy disposes it first.
                disposableNewsViewing = Observable.empty<Any>()
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        newsFinalViewModel.makeNewsRead()
                    }
                    .subscribe()
            }
        })

        newsFinalViewModel.error.observe(this, Observer { requestError ->
            requestError?.let {
                // A type of CONNECTION_ERROR gets its own text; code 0 gives the plain
                // request_error text, and any other code is appended, e.g. 404 yields the
                // request_error text followed by " 404".
                findViewById<TextView>(R.id.newsFinalErrorText).text = when {
                    it.type == "CONNECTION_ERROR" -> this.getString(R.string.connection_error)
                    it.code == 0 -> this.getString(R.string.request_error)
                    else -> this.getString(R.string.request_error) + " " + it.code
                }
            }
        })
    }

    /*--------------------------------------------------------------------------------------------*/

    override fun inject() {
        // Fills viewModelFactory, which onCreate reads when it sets newId and builds the view
        // model.
        DaggerScreenComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
    }

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    /*--------------------------------------------------------------------------------------------*/

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending read timer so makeNewsRead is not called after the activity is gone.
        disposableNewsViewing?.dispose()
        disposableNewsViewing = null
        disposableBus?.dispose()
    }

}
