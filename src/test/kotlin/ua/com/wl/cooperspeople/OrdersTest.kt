/*
 * Tests the "My orders" screen: the pre-order and order tabs with paging and pull-to-refresh, the
 * rate dialog of an order, list contents after a list fragment's view is rebuilt, and the empty
 * and offline states. Each test signs in, and openMyOrders then launches the main activity and
 * opens the fragment, setting the main field that other helpers read. Rows are read back as lists
 * of texts and picked out by their "Order No." label. The JVM default time zone is switched before
 * each test and restored after it. One test registers a fresh consumer with plain HTTP form posts
 * to get an account without orders.
 */
package ua.com.wl.cooperspeople

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.wl.cooperspeople.utils.SmartRatingBar
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersListFragment
import ua.com.wl.cooperspeople.view.fragments.MyPreOrdersListFragment

/**
 * Frames are really drawn (native graphics, realDrawing), so that the drawer's slide and
 * the pull-to-refresh spinner's animation run to their ends as on a device. The device is in
 * Kyiv (UTC+3 in summer), so the server's UTC times show three hours later.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersTest : AppTestBase() {

    /**
     * Assigned only by openMyOrders, so that method must run before row lookups or the moods
     * helper, which reads colours from this activity.
     */
    private lateinit var main: MainActivity
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun inKyiv() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kyiv"))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Launches MainActivity with the stored token and picks "My orders" in its drawer. */
    private fun openMyOrders() {
        main = launchMain()
        openFromDrawer<MyOrdersFragment>(main, R.string.menu_my_orders)
    }

    /** The order numbers of the rows now laid out. */
    private fun numbers(list: RecyclerView) =
        (0 until list.childCount).map { texts(list.getChildAt(it)).first { t -> t.startsWith("Order No.") }.substring(10) }

    /**
     * Searches only the rows now laid out, so the wanted order must be on screen; first throws if
     * no row has that label. As in numbers, the label is "Order No. " plus the number, a
     * 10-character prefix, so "Order No. 501" gives "501".
     */
    private fun row(list: RecyclerView, number: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Order No. $number" in texts(it) }

    /**
     * Each order row must hold exactly one SmartRatingBar, otherwise single throws.
     */
    private fun rating(row: View) = views<SmartRatingBar>(row).single().rating

    /** The mood images of the shown rate dialog, and which of them is highlighted. */
    private fun moods(dialog: View): List<Boolean> {
        // A mood counts as highlighted when its colour filter equals a filter built the same way,
        // mood_active with SRC_ATOP.
        val active = PorterDuffColorFilter(ContextCompat.getColor(main, R.color.mood_active), PorterDuff.Mode.SRC_ATOP)
        // The five mood images are listed in order, so true at index 3 means the fourth mood,
        // matching a rating of 4.
        return listOf(R.id.rateImg1, R.id.rateImg2, R.id.rateImg3, R.id.rateImg4, R.id.rateImg5)
            .map { dialog.findViewById<ImageView>(it).colorFilter == active }
    }

    /** Registers a new consumer on the stub server, as the sign-up screens would, and returns its token. */
    private fun newConsumerToken(): String {
        // One fixed phone number is used for both the restore and the register requests, so the
        // code looked up below belongs to this registration.
        val phone = "+38(093)111-22-33"
        fun post(path: String, form: String): String {
            val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // The form body is written, and the response is then read whole as text.
            http.outputStream.use { it.write(form.toByteArray()) }
            return http.inputStream.bufferedReader().readText()
        }
        // The password-restore request makes the server issue a code for the phone; lastCode then
        // supplies it as the password for registration.
        post("api/v1/consumer/password-restore/", "mobile_phone=" + URLEncoder.encode(phone, "UTF-8"))
        val reply = post("api/v1/consumer/register/",
            "mobile_phone=" + URLEncoder.encode(phone, "UTF-8") + "&password=" + server.lastCode(phone))
        // Pulls the token out of the JSON reply with a regex; the !! fails the test if the reply
        // has none.
        return Regex("\"authorization_token\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
    }

    @Test
    fun myOrdersListsPreOrdersAndOrders() = realDrawing {
        signIn()
        openMyOrders()
        assertEquals(View.GONE, main.findViewById<View>(R.id.mainShadow).visibility)
        val tabs = main.findViewById<TabLayout>(R.id.myOrdersTabLayout)
        assertEquals(listOf("Pre-orders", "Orders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first page holds 501-505; CLOSED 505 is left out, and as the short list shows its
        // end, the second page (506) is loaded.
        val preOrders = main.findViewById<RecyclerView>(R.id.preOrdersRV)
        settle(main) { preOrders.adapter!!.itemCount == 5 }
        // A pending pre-order row reads status, number, local time and sum in that order.
        assertEquals(listOf("Pending", "Order No. 501", "2024-06-02 13:00", "245.5 UAH"), texts(preOrders.getChildAt(0)))
        // The second ImageView of a row is the status icon; the first is the shop logo checked
        // below.
        assertEquals(R.drawable.ic_pre_order_pending,
            shadowOf(views<ImageView>(preOrders.getChildAt(0))[1].drawable).createdFromResId)
        // The shop's logo replaces the placeholder colour once loaded from the server.
        settle(main) { views<ImageView>(preOrders.getChildAt(0))[0].drawable is BitmapDrawable }
        preOrders.scrollBy(0, 5000)
        settle(main) { "506" in numbers(preOrders) }
        assertEquals(listOf("Ready", "Order No. 503", "2024-05-30 18:30", "290.0 UAH"), texts(row(preOrders, "503")))
        // Order 505 is CLOSED and is never listed, even after the second page loads.
        assertFalse("505" in numbers(preOrders))
        preOrders.scrollBy(0, -5000)
        val preOrdersRefresh = main.findViewById<SwipeRefreshLayout>(R.id.preOrdersSwipeRefresh)
        pull(preOrdersRefresh)
        // The refresh puts the first page back in place of both.
        settle(main) { !preOrdersRefresh.isRefreshing && preOrders.adapter!!.itemCount == 4 }
        // Four rows, because 506 from the second page is gone after the refresh and 505 is still
        // left out.
        assertEquals(listOf("501", "502", "503", "504"), numbers(preOrders))

        // Orders: the first page of five, the rest on scrolling, and back to one page on refresh.
        tabs.getTabAt(1)!!.select()
        val orders = main.findViewById<RecyclerView>(R.id.ordersRV)
        // Waits for at least two laid-out rows, because the next lines read children 0 and 1.
        settle(main) { orders.childCount > 1 }
        assertEquals(listOf("Order No. 1001", "01.06.2024 15:30", "245.5 UAH", "0.0 bonuses"), texts(orders.getChildAt(0)))
        assertEquals(4, rating(orders.getChildAt(0)))
        assertEquals(listOf("Order No. 1002", "28.05.2024 22:10", "155.0 UAH", "30.0 bonuses"), texts(orders.getChildAt(1)))
        assertEquals(5, orders.adapter!!.itemCount)
        orders.scrollBy(0, 5000)
        // The second page of orders adds two rows, for seven in all.
        settle(main) { orders.adapter!!.itemCount == 7 }
        orders.scrollBy(0, 5000)
        // A second scroll brings the last order, 1007, into layout.
        settle(main) { "1007" in numbers(orders) }
        orders.scrollBy(0, -5000)
        pull(main.findViewById(R.id.ordersSwipeRefresh))
        // The refresh must return to five rows with 1001 first.
        settle(main) { orders.adapter!!.itemCount == 5 && numbers(orders).first() == "1001" }
    }

    @Test
    fun rateAnOrder() = realDrawing {
        signIn()
        openMyOrders()
        main.findViewById<TabLayout>(R.id.myOrdersTabLayout).getTabAt(1)!!.select()
        val orders = main.findViewById<RecyclerView>(R.id.ordersRV)
        settle(main) { orders.childCount > 1 }

        // Order 1001 was rated 4 with a comment.
        row(orders, "1001").findViewById<View>(R.id.orderItemContainer).performClick()
        // Tapping the row opens the rate dialog; the test then reads its views through its
        // window's decor view.
        settle(main) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.window!!.decorView
        assertEquals(listOf("Order No. 1001", "01.06.2024 15:30", "245.5 UAH", "0.0 bonuses",
            "Tasty borscht, quick service", "Send"), texts(content))
        // Only the fourth mood is highlighted, matching the stored rating of 4.
        assertEquals(listOf(false, false, false, true, false), moods(content))

        content.findViewById<View>(R.id.rateImg2).performClick()
        // Tapping the second mood moves the highlight to it alone.
        assertEquals(listOf(false, true, false, false, false), moods(content))
        views<EditText>(content).single().setText("Cold soup")
        content.findViewById<View>(R.id.sendRateButton).performClick()
        // Sending closes the dialog and updates that order's row to rating 2.
        settle(main) { !dialog.isShowing && rating(row(orders, "1001")) == 2 }

        // Opened again, the dialog shows what the server now holds.
        row(orders, "1001").findViewById<View>(R.id.orderItemContainer).performClick()
        // The old dialog stays the latest until a new one shows, so the test waits for a
        // different, showing instance.
        settle(main) { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing }
        val again = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Cold soup", views<EditText>(again).single().text.toString())
        // The reopened dialog shows the comment and rating just sent.
        assertEquals(listOf(false, true, false, false, false), moods(again))
    }

    @Test
    fun rebuiltListViewsKeepEachLoadedRowOnce() = realDrawing {
        signIn()
        openMyOrders()
        // The child fragment manager of the shown fragment holds both list pages, found below by
        // type.
        val pages = shown(main)!!.childFragmentManager.fragments
        settle(main) { main.findViewById<RecyclerView>(R.id.preOrdersRV).adapter!!.itemCount == 5 }
        rebuildView(pages.single { it is MyPreOrdersListFragment })
        settle(main) { true }
        // After the rebuild the list must still hold exactly the five loaded rows, not five added
        // again.
        assertEquals(5, main.findViewById<RecyclerView>(R.id.preOrdersRV).adapter!!.itemCount)

        main.findViewById<TabLayout>(R.id.myOrdersTabLayout).getTabAt(1)!!.select()
        val orders = main.findViewById<RecyclerView>(R.id.ordersRV)
        settle(main) { orders.adapter!!.itemCount == 5 }
        orders.scrollBy(0, 5000)
        settle(main) { orders.adapter!!.itemCount == 7 }
        rebuildView(pages.single { it is MyOrdersListFragment })
        settle(main) { true }
        // Seven means both order pages survived the rebuild once each, with neither dropped nor
        // appended twice.
        assertEquals(7, main.findViewById<RecyclerView>(R.id.ordersRV).adapter!!.itemCount)
    }

    @Test
    fun emptyListsShowPlaceholdersAndALostConnectionIsReported() = realDrawing {
        // A freshly registered consumer has no pre-orders or orders, so both tabs show their
        // placeholders and hide their lists.
        signIn(newConsumerToken())
        openMyOrders()
        settle(main) { main.findViewById<View>(R.id.emptyPreOrderPlaceholderLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.preOrdersRV).visibility)
        settle(main) { main.findViewById<View>(R.id.emptyOrderPlaceholderLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.ordersRV).visibility)

        // Clearing the active network info makes the app see no connection.
        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.preOrdersSwipeRefresh)
        pull(refresh)
        settle(main) { main.findViewById<View>(R.id.preOrdersErrorText).visibility == View.VISIBLE && !refresh.isRefreshing }
        // The offline refresh shows the error text, stops the spinner and raises a
        // connection-error toast.
        assertEquals(main.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast())
    }
}
