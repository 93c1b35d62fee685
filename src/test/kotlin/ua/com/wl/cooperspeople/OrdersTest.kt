package ua.com.wl.cooperspeople

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import ua.com.wl.cooperspeople.utils.SmartRatingBar
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment

/**
 * Frames are really drawn (native graphics, real draw traversals), so that the drawer's slide and
 * the pull-to-refresh spinner's animation run to their ends as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersTest : AppTestBase() {

    private lateinit var main: MainActivity

    @Before
    fun drawFrames() = ShadowView.setUseRealDrawTraversals(true)

    @After
    fun stopDrawingFrames() = ShadowView.setUseRealDrawTraversals(false)

    /** As waitUntil, but lets the clock run on, so frames are drawn and animations end. */
    private fun settle(condition: () -> Boolean) =
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); condition() }

    /** Launches MainActivity with the stored token and picks "My orders" in its drawer. */
    private fun openMyOrders() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbarBarMain)
        views(toolbar, ImageButton::class.java).single().performClick()
        settle { main.findViewById<DrawerLayout>(R.id.drawerLayoutMain).isDrawerOpen(GravityCompat.START) }
        main.findViewById<NavigationView>(R.id.navigationViewMain).menu.performIdentifierAction(R.id.slide_menu_my_orders, 0)
        settle { main.supportFragmentManager.findFragmentById(R.id.mainFragmentsContainer) is MyOrdersFragment }
    }

    private fun <T : View> views(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The order numbers of the rows now laid out. */
    private fun numbers(list: RecyclerView) =
        (0 until list.childCount).map { texts(list.getChildAt(it)).first { t -> t.startsWith("Order No.") }.substring(10) }

    private fun row(list: RecyclerView, number: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Order No. $number" in texts(it) }

    private fun rating(row: View) = views(row, SmartRatingBar::class.java).single().rating

    /** Drags a finger down over the list, as for pull-to-refresh. */
    private fun pull(refresh: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 20f, 0))
        for (y in 60..460 step 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100f, 460f, 0))
        assertTrue(refresh.isRefreshing)
    }

    /** The mood images of the shown rate dialog, and which of them is highlighted. */
    private fun moods(dialog: View): List<Boolean> {
        val active = PorterDuffColorFilter(ContextCompat.getColor(main, R.color.mood_active), PorterDuff.Mode.SRC_ATOP)
        return listOf(R.id.rateImg1, R.id.rateImg2, R.id.rateImg3, R.id.rateImg4, R.id.rateImg5)
            .map { dialog.findViewById<ImageView>(it).colorFilter == active }
    }

    /** Registers a new consumer on the stub server, as the sign-up screens would, and returns its token. */
    private fun newConsumerToken(): String {
        val phone = "+38(093)111-22-33"
        fun post(path: String, form: String): String {
            val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            http.outputStream.use { it.write(form.toByteArray()) }
            return http.inputStream.bufferedReader().readText()
        }
        post("api/v1/consumer/password-restore/", "mobile_phone=" + URLEncoder.encode(phone, "UTF-8"))
        val reply = post("api/v1/consumer/register/",
            "mobile_phone=" + URLEncoder.encode(phone, "UTF-8") + "&password=" + server.lastCode(phone))
        return Regex("\"authorization_token\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
    }

    @Test
    fun myOrdersListsPreOrdersAndOrders() {
        signIn()
        openMyOrders()
        assertEquals(View.GONE, main.findViewById<View>(R.id.mainShadow).visibility)
        val tabs = main.findViewById<TabLayout>(R.id.myOrdersTabLayout)
        assertEquals(listOf("Pre-orders", "Orders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first page holds 501-505; CLOSED 505 is left out, and as the short list shows its
        // end, the second page (506) is loaded.
        val preOrders = main.findViewById<RecyclerView>(R.id.preOrdersRV)
        settle { preOrders.adapter!!.itemCount == 5 }
        assertEquals(listOf("Pending", "Order No. 501", "2024-06-02 13:00", "245.5 UAH"), texts(preOrders.getChildAt(0)))
        assertEquals(R.drawable.ic_pre_order_pending,
            shadowOf(views(preOrders.getChildAt(0), ImageView::class.java)[1].drawable).createdFromResId)
        // The shop's logo replaces the placeholder colour once loaded from the server.
        settle { views(preOrders.getChildAt(0), ImageView::class.java)[0].drawable is BitmapDrawable }
        preOrders.scrollBy(0, 5000)
        settle { "506" in numbers(preOrders) }
        assertEquals(listOf("Ready", "Order No. 503", "2024-05-30 18:30", "290.0 UAH"), texts(row(preOrders, "503")))
        assertFalse("505" in numbers(preOrders))
        preOrders.scrollBy(0, -5000)
        val preOrdersRefresh = main.findViewById<SwipeRefreshLayout>(R.id.preOrdersSwipeRefresh)
        pull(preOrdersRefresh)
        // The refresh puts the first page back in place of both.
        settle { !preOrdersRefresh.isRefreshing && preOrders.adapter!!.itemCount == 4 }
        assertEquals(listOf("501", "502", "503", "504"), numbers(preOrders))

        // Orders: the first page of five, the rest on scrolling, and back to one page on refresh.
        tabs.getTabAt(1)!!.select()
        val orders = main.findViewById<RecyclerView>(R.id.ordersRV)
        settle { orders.childCount > 1 }
        assertEquals(listOf("Order No. 1001", "01.06.2024 12:30", "245.5 UAH", "0.0 bonuses"), texts(orders.getChildAt(0)))
        assertEquals(4, rating(orders.getChildAt(0)))
        assertEquals(listOf("Order No. 1002", "28.05.2024 19:10", "155.0 UAH", "30.0 bonuses"), texts(orders.getChildAt(1)))
        assertEquals(5, orders.adapter!!.itemCount)
        orders.scrollBy(0, 5000)
        settle { orders.adapter!!.itemCount == 7 }
        orders.scrollBy(0, 5000)
        settle { "1007" in numbers(orders) }
        orders.scrollBy(0, -5000)
        pull(main.findViewById(R.id.ordersSwipeRefresh))
        settle { orders.adapter!!.itemCount == 5 && numbers(orders).first() == "1001" }
    }

    @Test
    fun rateAnOrder() {
        signIn()
        openMyOrders()
        main.findViewById<TabLayout>(R.id.myOrdersTabLayout).getTabAt(1)!!.select()
        val orders = main.findViewById<RecyclerView>(R.id.ordersRV)
        settle { orders.childCount > 1 }

        // Order 1001 was rated 4 with a comment.
        row(orders, "1001").findViewById<View>(R.id.orderItemContainer).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.window!!.decorView
        assertEquals(listOf("Order No. 1001", "01.06.2024 12:30", "245.5 UAH", "0.0 bonuses",
            "Tasty borscht, quick service", "Send"), texts(content))
        assertEquals(listOf(false, false, false, true, false), moods(content))

        content.findViewById<View>(R.id.rateImg2).performClick()
        assertEquals(listOf(false, true, false, false, false), moods(content))
        views(content, EditText::class.java).single().setText("Cold soup")
        content.findViewById<View>(R.id.sendRateButton).performClick()
        settle { !dialog.isShowing && rating(row(orders, "1001")) == 2 }

        // Opened again, the dialog shows what the server now holds.
        row(orders, "1001").findViewById<View>(R.id.orderItemContainer).performClick()
        settle { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing }
        val again = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Cold soup", views(again, EditText::class.java).single().text.toString())
        assertEquals(listOf(false, true, false, false, false), moods(again))
    }

    @Test
    fun emptyListsShowPlaceholdersAndALostConnectionIsReported() {
        signIn(newConsumerToken())
        openMyOrders()
        settle { main.findViewById<View>(R.id.emptyPreOrderPlaceholderLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.preOrdersRV).visibility)
        settle { main.findViewById<View>(R.id.emptyOrderPlaceholderLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.ordersRV).visibility)

        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.preOrdersSwipeRefresh)
        pull(refresh)
        settle { main.findViewById<View>(R.id.preOrdersErrorText).visibility == View.VISIBLE && !refresh.isRefreshing }
        assertEquals(main.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast())
    }
}
