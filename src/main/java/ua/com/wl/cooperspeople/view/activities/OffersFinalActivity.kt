/*
 * Shows the final screen for one offer, identified by an id passed in the launching intent.
 * onCreate binds the layout, reads the extras, hands the id to the view model factory, then wires
 * observers and asks the view model for the profile. A message-bus subscription reloads the
 * profile whenever a balance update is posted. View-model LiveData drives logging of the offer and
 * the error text. The bus subscription lives from setupViewModelCallbacks until onDestroy.
 */
package ua.com.wl.cooperspeople.view.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_offer_final.*

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.ActivityOfferFinalBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.utils.CoopersPeopleLogger
import ua.com.wl.cooperspeople.utils.MessageEventBus
import ua.com.wl.cooperspeople.utils.extensions.showToast
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.viewmodel.OfferFinalViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class OffersFinalActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys read by parseIntent; a caller must put the offer id under offerIdKey
         * and the pre-order flag under allowPreOrdersKey.
         */
        const val offerIdKey = "offerIdKey"
        const val allowPreOrdersKey = "allowPreOrdersKey"
    }

    //region VARIABLES
    private lateinit var offerFinalBinding: ActivityOfferFinalBinding
    private lateinit var offerFinalViewModel: OfferFinalViewModel

    /**
     * Stays null if the intent is missing or lacks the extra.
     */
    private var offerId: String? = null
    private var allowPreOrders: Boolean? = null

    private var disposableBus: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    //endregion

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerFinalBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_final)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        offerFinalBinding.lifecycleOwner = this

        setupToolbar()
        // parseIntent must run before the factory setup below, because offerId is copied into the
        // factory from the field it fills.
        parseIntent()
        setupSwipeRefresh()

        // The id is placed on the factory before get(), so it is already there when the factory is
        // asked to build OfferFinalViewModel.
        viewModelFactory.offerId = offerId
        offerFinalViewModel = ViewModelProviders.of(this, viewModelFactory).get(OfferFinalViewModel::class.java)
        offerFinalBinding.offerFinalViewModel = offerFinalViewModel
        offerFinalBinding.allowPreOrders = allowPreOrders
        setupViewModelCallbacks()
        // Loads the profile once on creation; later reloads come only from BalanceUpdateEvent on
        // the bus.
        offerFinalViewModel.getProfile()
    }
    //endregion

    //region INIT
    override fun inject() {
        // viewModelFactory is lateinit, so this injection must have run before onCreate reads it.
        DaggerScreenComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }

    override fun getDefaultFragment(): BaseFragment? = null

    override fun onDestroy() {
        super.onDestroy()
        disposableBus?.dispose()
    }

    private fun setupToolbar() {
        // Adding toolbar to the activity
        setSupportActionBar(toolbarOfferFinal)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Preparing toolbar elements
        toolbarOfferFinal.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_black)
        // The navigation icon behaves like the system back button.
        toolbarOfferFinal.setNavigationOnClickListener {
            onBackPressed()
        }

        // Adding shadow if API < 21
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            offerFinalShadow.visibility = View.VISIBLE
        }

        // Adding database icon click listener
        RxView.clicks(offerFinalDatabaseImg)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    showToast("Bonuses history will be in future")
                }.subscribe()
    }

    private fun parseIntent() {
        offerId = intent?.getStringExtra(offerIdKey)
        // isNullOrEmpty treats a missing extra and an empty string the same way.
        if (offerId.isNullOrEmpty()) {
            finish()
        }
        // Defaults to false when the extra is absent; the value is passed straight to the layout
        // binding.
        allowPreOrders = intent?.getBooleanExtra(allowPreOrdersKey, false)
    }

    private fun setupSwipeRefresh() {
        // The refresh spinner cycles through these three colours in the given order.
        swipeRefreshOfferFinal.setColorSchemeResources(R.color.dark_blue, R.color.red, R.color.gray)
    }

    @SuppressLint("CheckResult")
    private fun setupViewModelCallbacks() {
        // Bus events are handled on the main thread, and only BalanceUpdateEvent triggers a
        // profile reload. onDestroy ends the subscription.
        disposableBus = MessageEventBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is BalanceUpdateEvent) {
                        offerFinalViewModel.getProfile()
                    }
                }

        offerFinalViewModel.offerDetailed.observe(this, Observer {
            // Each emitted offer is serialised to JSON with Gson only for logging.
            CoopersPeopleLogger.showLog(Gson().toJson(it))
            // Comparing with true treats a null isPromoOffer the same as false.
            if (it.isPromoOffer == true) {
                when (it.promoSettings?.promoType) {
                    "SALE" -> {
                    }
                    "EXCLUSIVE_CASH_BACK" -> {
                    }
                    "DISCOUNT" -> {
                    }
                    "GIFT" -> {
                    }
                    "EVENT" -> {
                    }
                }
            }
        })

        offerFinalViewModel.error.observe(this, Observer { error ->
            error?.let {
                // The connection-error type is checked before the code, so it wins even with a
                // non-zero code; otherwise code 0 gives the bare request error, and code 500, for
                // example, gives the request error followed by " 500".
                offerFinalErrorText.text = if (error.type == "CONNECTION_ERROR") getString(R.string.connection_error)
                else if (error.code == 0) getString(R.string.request_error)
                else getString(R.string.request_error) + " ${error.code}"
            }
        })
    }
    //endregion
}
