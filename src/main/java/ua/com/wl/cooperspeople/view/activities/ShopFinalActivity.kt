/*
 * Shows one shop's screen, picked by the shop id passed in the launching intent. onCreate reads
 * that id, hands it to the injected factory, binds the resulting ShopFinalViewModel and asks it
 * for the profile. The view model's shopInfoAndRubrics output rebuilds the bottom menu, the
 * toolbar title and the pager adapter, and its error output fills the error text. A message-bus
 * subscription asks for the profile again on each BalanceUpdateEvent, and onDestroy disposes that
 * subscription and detaches the adapter.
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
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shop_final.*
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.ActivityShopFinalBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.model.bus.events.BalanceUpdateEvent
import ua.com.wl.cooperspeople.utils.BottomNavigationIds
import ua.com.wl.cooperspeople.utils.MessageEventBus
import ua.com.wl.cooperspeople.utils.extensions.dpToPx
import ua.com.wl.cooperspeople.utils.extensions.setupWithViewPager
import ua.com.wl.cooperspeople.utils.extensions.showToast
import ua.com.wl.cooperspeople.view.adapters.viewpager.ShopFinalPagerAdapter
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.viewmodel.ShopFinalViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class ShopFinalActivity : BaseActivity() {

    private lateinit var shopFinalBinding: ActivityShopFinalBinding
    private lateinit var shopFinalViewModel: ShopFinalViewModel
    /**
     * Filled from the intent extra under shopIdKey in parseIntent, then copied into the factory
     * before the view model is requested.
     */
    private var shopId: String? = null
    var shopPagerAdapter: ShopFinalPagerAdapter? = null
    private var disposableBus: Disposable? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    companion object {
        /**
         * Intent extra key whose string value parseIntent reads as the shop id.
         */
        const val shopIdKey = "shopIdKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shopFinalBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_final)
        shopFinalBinding.lifecycleOwner = this

        setupToolbar()
        parseIntent()

        // This must come before the get call below, because the factory is given the id before it
        // builds the view model. If ViewModelProviders already holds a ShopFinalViewModel for this
        // activity, get returns that instance without using the factory.
        viewModelFactory.shopId = shopId
        shopFinalViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopFinalViewModel::class.java)
        shopFinalBinding.shopFinalViewModel = shopFinalViewModel

        setupViewModelCallbacks()

        shopFinalViewModel.getProfile()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarShopFinal)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbarShopFinal.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_black)
        toolbarShopFinal.setNavigationOnClickListener { onBackPressed() }

        //TODO realise clicks on search and history
        RxView.clicks(shopFinalSearchImg)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { showToast("Search will be in future") }
                .subscribe()

        RxView.clicks(shopFinalDatabaseImg)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { showToast("Bonuses history will be in future") }
                .subscribe()
    }

    private fun parseIntent() {
        shopId = intent?.getStringExtra(shopIdKey)
        // finish() is called for a null or empty id, but onCreate still goes on to build the view
        // model afterwards.
        if (shopId.isNullOrEmpty()) finish()
    }

    @SuppressLint("CheckResult")
    private fun setupViewModelCallbacks() {
        // onDestroy ends the subscription.
        disposableBus = MessageEventBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (it is BalanceUpdateEvent) shopFinalViewModel.getProfile() }

        shopFinalViewModel.error.observe(this, Observer {
            // Null emissions leave the current error text unchanged.
            it ?: return@Observer

            // A CONNECTION_ERROR type is checked first. A code of 0 shows only the generic
            // message, and any other code is appended to it, so code 404 gives the request_error
            // text followed by " 404".
            shopFinalErrorTextView.text = when {
                it.type == "CONNECTION_ERROR" -> getString(R.string.connection_error)
                it.code == 0 -> getString(R.string.request_error)
                else -> getString(R.string.request_error) + " " + it.code
            }
        })

        shopFinalViewModel.shopInfoAndRubrics.observe(this, Observer {
            it ?: return@Observer

            //TODO make built-in item positions as constants

            bottomNavigationViewShop.menu.clear()
            bottomNavigationViewShop.inflateMenu(R.menu.bottom_menu_shop_final)

            // This is true only when pre-orders and table reservation are both allowed. With
            // pre-orders on and reservation off, the menu gets basket and news. With both on, it
            // gets basket and booking but no news.
            val onlyOneMenu = (it.first.allowPreOrders && it.first.allowTableReservation)

            // Orders 3, 4 and 5 place these items after the inflated ones.
            if (it.first.allowPreOrders)
                bottomNavigationViewShop.menu
                        .add(0, BottomNavigationIds.idBasket, 3, getString(R.string.basket))
                        .apply { icon = ContextCompat.getDrawable(this@ShopFinalActivity, R.drawable.ic_my_orders) }

            if (it.first.allowTableReservation)
                bottomNavigationViewShop.menu
                        .add(0, BottomNavigationIds.idBooking, 4, getString(R.string.booking))
                        .apply { icon = ContextCompat.getDrawable(this@ShopFinalActivity, R.drawable.ic_booking) }

            if (!onlyOneMenu)
                bottomNavigationViewShop.menu
                        .add(0, BottomNavigationIds.idNews, 5, getString(R.string.news))
                        .apply { icon = ContextCompat.getDrawable(this@ShopFinalActivity, R.drawable.ic_all_news) }


            //set toolbar border
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The first page starts with a flat app bar, matching the pos == 0 case in
                // onPageSelected.
                appBarLayoutShopFinal.elevation = 0f

            } else {
                shopFinalShadow.visibility = View.GONE
            }

            shopFinalViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) = Unit
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(pos: Int) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Every page after the first gets a 4 dp elevation, converted to pixels.
                        // Page 0 stays at 0.
                        appBarLayoutShopFinal.elevation = if (pos != 0) this@ShopFinalActivity.dpToPx(4f).toFloat() else 0f

                    } else {
                        shopFinalShadow.visibility = if (pos != 0) View.VISIBLE else View.GONE
                    }
                }
            })

            // A null shop name leaves the title blank.
            toolbarTitleShopFinal.text = it.first.name ?: ""


            // The adapter receives the menu built above, so the pages it makes depend on which
            // items were added.
            shopPagerAdapter = ShopFinalPagerAdapter(
                    supportFragmentManager,
                    bottomNavigationViewShop.menu,
                    shopFinalViewModel.shopId,
                    it.first,
                    it.second)

            // Setting the limit to the page count keeps every page's fragment alive while the user
            // swipes between them.
            shopFinalViewPager.offscreenPageLimit = shopPagerAdapter?.count ?: 0
            shopFinalViewPager.adapter = shopPagerAdapter

            bottomNavigationViewShop.setupWithViewPager(shopFinalViewPager)
            bottomNavigationViewShop.visibility = View.VISIBLE

            // Opens the first page without a scroll animation.
            shopFinalViewPager.setCurrentItem(0, false)
        })

    }

    override fun inject() {
        DaggerScreenComponent
                .builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }


    /**
     * Returns null, so this activity declares no default fragment.
     */
    override fun getDefaultFragment(): BaseFragment? = null

    override fun onDestroy() {
        super.onDestroy()

        //leak prevention
        disposableBus?.dispose()
        shopPagerAdapter = null
        // Detaching the adapter keeps the pager from holding the adapter and its fragments after
        // the activity is destroyed.
        shopFinalViewPager.adapter = null
    }
}
