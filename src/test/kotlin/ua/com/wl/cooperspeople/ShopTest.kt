/*
 * Covers the shop screen opened by shop id: its bottom-navigation pages held in a ViewPager, the
 * offers lists of each rubric with paging and refresh, the single-offer screen for each promo
 * type, and the error shown for unknown ids. Helpers build activities from intents carrying the
 * ids, reach pager pages through the fragment manager by their tags, and lay lists out at a fixed
 * large size so every row gets a view. The bottom menu depends on the shop: shop 1 has basket and
 * booking, shop 2 news instead. Tests check texts, card colours and the intents that taps start.
 */
package ua.com.wl.cooperspeople

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.utils.BottomNavigationIds
import ua.com.wl.cooperspeople.view.activities.OffersFinalActivity
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.OffersListFragment
import ua.com.wl.cooperspeople.view.fragments.ShopBasketFragment
import ua.com.wl.cooperspeople.view.fragments.ShopBookingFragment
import ua.com.wl.cooperspeople.view.fragments.ShopFavouriteFragment
import ua.com.wl.cooperspeople.view.fragments.ShopInfoFragment
import ua.com.wl.cooperspeople.view.fragments.ShopOffersFragment

class ShopTest : AppTestBase() {

    /** Opens a shop as MainPageFragment does and waits for its bottom navigation or its error. */
    private fun openShop(id: String): ShopFinalActivity {
        val intent = Intent(app, ShopFinalActivity::class.java).putExtra(ShopFinalActivity.shopIdKey, id)
        val shop = Robolectric.buildActivity(ShopFinalActivity::class.java, intent).setup().get()
        // Waits for either the navigation or the error view to become VISIBLE, so the helper
        // returns for both found and unknown shops.
        waitUntil {
            shop.findViewById<View>(R.id.bottomNavigationViewShop).visibility == View.VISIBLE ||
                    shop.findViewById<View>(R.id.shopFinalErrorTextView).visibility == View.VISIBLE
        }
        return shop
    }

    /** Taps a bottom navigation item and gives the pager's page it shows. */
    private fun ShopFinalActivity.tap(itemId: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottomNavigationViewShop).findViewById<View>(itemId).performClick()
        val pager = findViewById<ViewPager>(R.id.shopFinalViewPager)
        // Pager pages are found by the "android:switcher:<pager id>:<current item>" tag that
        // FragmentPagerAdapter gives them; waiting until the current page has a view keeps the !!
        // below from failing.
        waitUntil { supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")?.view != null }
        return supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!
    }

    private fun menuTitles(shop: ShopFinalActivity): List<String> {
        val menu = shop.findViewById<BottomNavigationView>(R.id.bottomNavigationViewShop).menu
        // Titles come back in menu order, so tests compare the whole layout of the bar.
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    /** The offers list currently in the offers page's child container. */
    private fun offersList(page: Fragment): OffersListFragment =
            page.childFragmentManager.findFragmentById(R.id.container) as OffersListFragment

    /** The texts of each row of a list, laid out tall enough to hold every row. */
    private fun rows(recycler: RecyclerView): List<List<String>> {
        // Measuring and laying out at exactly 1080 by 100000 makes the RecyclerView bind every
        // row; at a normal height only the visible rows would exist as children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 100000)
        return (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }
    }

    /**
     * The first text of each row is taken as the offer's name.
     */
    private fun offerNames(list: OffersListFragment) =
            rows(list.requireView().findViewById(R.id.offersRecyclerView)).map { it.first() }

    private fun openOffer(id: String): OffersFinalActivity {
        val intent = Intent(app, OffersFinalActivity::class.java)
                .putExtra(OffersFinalActivity.offerIdKey, id).putExtra(OffersFinalActivity.allowPreOrdersKey, true)
        val offer = Robolectric.buildActivity(OffersFinalActivity::class.java, intent).setup().get()
        // The toolbar's last text stays empty until the offer loads, so this waits for data or for
        // the error view.
        waitUntil { texts(offer.findViewById(R.id.toolbarOfferFinal)).last().isNotEmpty() || offer.findViewById<View>(R.id.offerFinalErrorText).visibility == View.VISIBLE }
        return offer
    }

    /** Caches the consumer's profile from the server, as the main screen does after sign-in. */
    private fun cacheProfile() {
        // Parses the server's profile JSON into a Profile and saves it in prefs, so a cached
        // profile exists before an offer screen opens.
        prefs().saveProfile(Gson().fromJson(serverProfile(), Profile::class.java))
    }

    /** Opens the offers page, checks its rubric tabs' [titles], taps the second and gives its list. */
    private fun secondRubric(shop: ShopFinalActivity, titles: List<String>): OffersListFragment {
        val page = shop.tap(R.id.bottom_menu_offers)
        val tabs = page.requireView().findViewById<TabLayout>(R.id.shopOffersTabLayout)
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitUntil { page.childFragmentManager.findFragmentById(R.id.container) != null }
        val first = offersList(page)
        tabs.getTabAt(1)!!.view.performClick()
        // Tapping the second tab swaps in a new list fragment; the wait is for a different
        // instance that already has a view.
        waitUntil { offersList(page) !== first && offersList(page).view != null }
        return offersList(page)
    }

    private fun itemCount(list: OffersListFragment) =
            list.requireView().findViewById<RecyclerView>(R.id.offersRecyclerView).adapter!!.itemCount

    @Test
    fun shopScreenShowsInfoAndOpensEachPage() {
        signIn()
        val shop = openShop("1")

        assertEquals("Cafe Khreshchatyk", shop.findViewById<TextView>(R.id.toolbarTitleShopFinal).text.toString())
        // Shop 1 allows pre-orders and booking, so its bar has five items, Basket and Booking
        // among them.
        assertEquals(listOf("Info", "Offers", "Favourites", "Basket", "Booking"), menuTitles(shop))

        val info = shop.tap(R.id.bottom_menu_info)
        assertTrue(info is ShopInfoFragment)
        val view = info.requireView()
        // Waits for the shop photo to be decoded into a bitmap before reading the texts.
        waitUntil { view.findViewById<ImageView>(R.id.shopDetailedPhoto).drawable is BitmapDrawable }
        val phone = view.findViewById<TextView>(R.id.shopDetailedPhone)
        val address = view.findViewById<TextView>(R.id.shopDetailedAddress)
        assertEquals("+380441234567", phone.text.toString())
        assertEquals("Khreshchatyk St, 22, Kyiv", address.text.toString())

        val started = shadowOf(shop)
        phone.performClick()
        // Tapping the phone starts a dial intent with a tel: URI of the shown number.
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+380441234567", it.dataString) }
        address.performClick()
        // The geo URI repeats the coordinates as the query at zoom 17.
        assertEquals("geo:50.4481,30.5222?z=17&q=50.4481,30.5222", started.nextStartedActivity.dataString)
        val links = listOf(R.id.shopButtonVk, R.id.shopButtonFb, R.id.shopButtonInsta).map {
            view.findViewById<MaterialCardView>(it).performClick()
            // Each social button starts a view intent, and the links are collected in button
            // order.
            started.nextStartedActivity.let { intent -> assertEquals(Intent.ACTION_VIEW, intent.action); intent.dataString }
        }
        assertEquals(listOf("https://vk.com/cafe.khreshchatyk", "https://www.facebook.com/cafe.khreshchatyk",
                "https://www.instagram.com/cafe.khreshchatyk"), links)

        assertTrue(shop.tap(R.id.bottom_menu_offers) is ShopOffersFragment)
        assertTrue(shop.tap(R.id.bottom_menu_favourite) is ShopFavouriteFragment)
        // Basket and booking are tapped through ids from BottomNavigationIds, not menu resource
        // ids.
        val basket = shop.tap(BottomNavigationIds.idBasket)
        assertTrue(basket is ShopBasketFragment)
        assertEquals(listOf("Basket"), texts(basket.requireView()))
        val booking = shop.tap(BottomNavigationIds.idBooking)
        assertTrue(booking is ShopBookingFragment)
        assertEquals(listOf("Booking"), texts(booking.requireView()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun offersPageListsEachRubricsOffersPageByPage() = realDrawing {
        signIn()
        val page = openShop("1").tap(R.id.bottom_menu_offers)
        val tabs = page.requireView().findViewById<TabLayout>(R.id.shopOffersTabLayout)
        assertEquals(listOf("Kitchen", "Drinks", "Specials"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first tab is chosen by itself: soups and hot dishes, five to a page.
        waitUntil { page.childFragmentManager.findFragmentById(R.id.container) != null }
        val kitchen = offersList(page)
        waitUntil { itemCount(kitchen) == 5 }
        // Scrolling to index 4, the last row of the first page, loads the next page: 5 + 4 = 9.
        kitchen.requireView().findViewById<RecyclerView>(R.id.offersRecyclerView).scrollToPosition(4)
        waitUntil { itemCount(kitchen) == 9 }
        assertEquals(listOf("Chicken Kyiv", "Beef stroganoff", "Varenyky with potato", "Holubtsi", "Deruny with sour cream",
                "Pork ribs", "Banosh", "Borscht", "Mushroom soup"), offerNames(kitchen))

        rowAt(kitchen.requireView().findViewById(R.id.offersRecyclerView), 0)
        pull(kitchen.requireView().findViewById(R.id.offersListSwipeRefresh))
        // The refresh drops the second page, leaving five rows.
        settle(kitchen.requireActivity()) { itemCount(kitchen) == 5 }

        tabs.getTabAt(2)!!.view.performClick()
        waitUntil { offersList(page) !== kitchen && offersList(page).view != null }
        val specials = offersList(page)
        // The third rubric, Specials, has only two offers.
        waitUntil { itemCount(specials) == 2 }
        assertEquals(listOf("Honey cake", "Jazz evening"), offerNames(specials))
    }

    @Test
    fun tappingAnOfferOpensItsScreen() {
        signIn()
        cacheProfile()
        val shop = openShop("1")
        val page = shop.tap(R.id.bottom_menu_offers)
        waitUntil { page.childFragmentManager.findFragmentById(R.id.container) != null }
        val list = offersList(page)
        waitUntil { itemCount(list) == 5 }
        // rows lays the list out in full, so child 0 below has a view to tap.
        offerNames(list)
        list.requireView().findViewById<RecyclerView>(R.id.offersRecyclerView).getChildAt(0)
                .findViewById<View>(R.id.offersItemContainer).performClick()
        val intent = awaitStartedActivity(shop)
        assertEquals(OffersFinalActivity::class.java.name, intent.component!!.className)
        // The first kitchen offer has id "101", and the shop screen passes pre-orders as allowed.
        assertEquals("101", intent.getStringExtra(OffersFinalActivity.offerIdKey))
        assertTrue(intent.getBooleanExtra(OffersFinalActivity.allowPreOrdersKey, false))

        val offer = Robolectric.buildActivity(OffersFinalActivity::class.java, intent).setup().get()
        val body = offer.findViewById<View>(R.id.swipeRefreshOfferFinal)
        waitUntil { views<ImageView>(body).first().drawable is BitmapDrawable }
        // The toolbar shows the offer's name and the cached balance, compared as a set.
        assertEquals(setOf("Chicken Kyiv", "150"), texts(offer.findViewById(R.id.toolbarOfferFinal)).toSet())
        assertEquals(listOf("Chicken Kyiv", "15% off Chicken Kyiv: now 110.50 UAH", "250 g", "Composition",
                "chicken, butter, dill, breadcrumbs", "130.00 UAH", "110.50 UAH"), texts(body))
        // This discount offer's card takes the red colour.
        assertEquals(app.getColor(R.color.red), views<MaterialCardView>(body).single().cardBackgroundColor.defaultColor)
    }

    @Test
    fun offerScreenShowsEachPromoTypesTextsAndColour() {
        signIn()
        // Maps each offer id to its card colour and texts; a null colour means the card must be
        // hidden, as for offer 103, which shows no promo text.
        val expected = mapOf(
                "102" to (R.color.yellow to listOf("Beef stroganoff", "Beef stroganoff now for only 139.00 UAH", "300 g", "Composition",
                        "beef, cream, mushrooms, onion", "165.00 UAH", "139.00 UAH")),
                "108" to (R.color.pink to listOf("Borscht", "Order Borscht and get Pampushky with garlic as a gift", "350 ml",
                        "Composition", "beetroot, cabbage, beef, garlic", "90.00 UAH")),
                "110" to (R.color.violet to listOf("Cappuccino", "Cappuccino with 20% exclusive cashback", "250 ml", "Composition",
                        "coffee, milk", "55.00 UAH")),
                "115" to (R.color.turquoise to listOf("Jazz evening", "Event at Cafe Khreshchatyk, 2nd floor, entry 250.00 UAH",
                        "1 ticket", "250.00 UAH")),
                "103" to (null to listOf("Varenyky with potato", "10 pcs", "Composition", "flour, potato, onion", "95.00 UAH")))
        for ((id, shown) in expected) {
            // Each offer is opened on its own screen and its body texts are compared in order.
            val body = openOffer(id).findViewById<View>(R.id.swipeRefreshOfferFinal)
            assertEquals(shown.second, texts(body))
            val card = views<MaterialCardView>(body).single()
            if (shown.first == null) assertEquals(View.GONE, card.visibility)
            else assertEquals(app.getColor(shown.first!!), card.cardBackgroundColor.defaultColor)
        }
    }

    @Test
    fun shopWithNeitherPreOrdersNorBookingGetsItsNewsAndAnEmptyRubricSaysNoOffers() {
        signIn()
        val shop = openShop("2")
        // Shop 2 has neither pre-orders nor booking, so News takes the place of Basket and
        // Booking.
        assertEquals(listOf("Info", "Offers", "Favourites", "News"), menuTitles(shop))

        val news = shop.tap(BottomNavigationIds.idNews)
        assertTrue(news is NewsFragment)
        val newsList = news.requireView().findViewById<RecyclerView>(R.id.newsRecyclerView)
        waitUntil { (newsList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows(newsList).size)
        newsList.getChildAt(0).findViewById<View>(R.id.newsItemContainer).performClick()
        // The only news item of this shop has id "4".
        assertEquals("4", awaitStartedActivity(shop).getStringExtra("newIdKey"))

        // The second rubric, Seasonal, has no offers, so its list shows the no-offers text.
        val error = secondRubric(shop, listOf("Menu", "Seasonal")).requireView().findViewById<TextView>(R.id.offersListErrorText)
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals("There are no offers yet", error.text.toString())
    }

    @Test
    fun rebuiltOffersListAppendsTheNextPageOnce() {
        signIn()
        val page = openShop("1").tap(R.id.bottom_menu_offers)
        waitUntil { page.childFragmentManager.findFragmentById(R.id.container) != null }
        val kitchen = offersList(page)
        waitUntil { itemCount(kitchen) == 5 }
        rebuildView(kitchen)
        waitUntil { itemCount(kitchen) == 5 }
        kitchen.requireView().findViewById<RecyclerView>(R.id.offersRecyclerView).scrollToPosition(4)
        waitUntil { itemCount(kitchen) >= 9 }
        // After the rebuild the first page reloads once; exactly nine rows after the scroll means
        // the next page was appended only once.
        assertEquals(9, itemCount(kitchen))
    }

    @Test
    fun shopWithoutCoordinatesALinkOrChildRubricsKeepsWorking() {
        signIn()
        val intent = Intent(app, ShopFinalActivity::class.java).putExtra(ShopFinalActivity.shopIdKey, "3")
        val controller = Robolectric.buildActivity(ShopFinalActivity::class.java, intent).setup()
        val shop = controller.get()
        waitUntil { shop.findViewById<View>(R.id.bottomNavigationViewShop).visibility == View.VISIBLE }
        val info = shop.tap(R.id.bottom_menu_info).requireView()
        info.findViewById<View>(R.id.shopDetailedAddress).performClick()
        // A shop without coordinates still opens a geo URI, with 0.0 for both coordinates.
        assertEquals("geo:0.0,0.0?z=17&q=0.0,0.0", shadowOf(shop).nextStartedActivity.dataString)
        // The shop has no VK link: the button opens nothing.
        info.findViewById<View>(R.id.shopButtonVk).performClick()
        assertNull(shadowOf(shop).nextStartedActivity)

        // The "Drinks" rubric has no child rubrics, so its tab lists all the shop's offers.
        val drinks = secondRubric(shop, listOf("Menu", "Drinks"))
        // Drinks has no child rubrics, so its list holds all two of the shop's offers.
        waitUntil { itemCount(drinks) == 2 }

        // Going to the background, the system parcels the screen's saved state.
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state)
        // Writing the saved bundle into a Parcel throws if any saved value cannot be parcelled;
        // the parcel is then recycled.
        Parcel.obtain().apply { writeBundle(state) }.recycle()
    }

    @Test
    fun unknownShopOrOfferShowsRequestErrorWithCode() {
        signIn()
        val shop = openShop("99")
        // An unknown shop shows the 404 request error and keeps the bottom navigation hidden.
        assertEquals("Request error 404", shop.findViewById<TextView>(R.id.shopFinalErrorTextView).text.toString())
        assertEquals(View.GONE, shop.findViewById<View>(R.id.bottomNavigationViewShop).visibility)

        val offer = openOffer("999")
        // An unknown offer id gives the same 404 error on the offer screen.
        assertEquals("Request error 404", offer.findViewById<TextView>(R.id.offerFinalErrorText).text.toString())
    }
}
