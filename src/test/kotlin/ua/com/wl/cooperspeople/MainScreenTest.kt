package ua.com.wl.cooperspeople

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.view.fragments.FAQFragment
import ua.com.wl.cooperspeople.view.fragments.FeedbackFragment
import ua.com.wl.cooperspeople.view.fragments.InviteFriendsFragment
import ua.com.wl.cooperspeople.view.fragments.MainPageFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment

// Helpers shared by MainScreenTest and NewsTest.

/** Lets one frame of fake time pass and draws the screen, which is what moves animations on. */
fun frames(activity: Activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    val root = activity.window.decorView
    root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
}

/** Taps the view showing [text] (the nearest clickable view holding it). */
fun tap(root: View, text: String) {
    var view: View? = find(root) { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no view shows \"$text\"")
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

fun find(root: View, test: (View) -> Boolean): View? {
    if (test(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
    return null
}

/**
 * Runs [block] with real drawing on, which the spinner of a pull-to-refresh needs to end its
 * animation and call the refresh listener; the test must run in GraphicsMode NATIVE.
 */
fun realDrawing(block: () -> Unit) {
    ShadowView.setUseRealViewAnimations(true)
    ShadowView.setUseRealDrawTraversals(true)
    try {
        block()
    } finally {
        ShadowView.setUseRealViewAnimations(false)
        ShadowView.setUseRealDrawTraversals(false)
    }
}

/** A pull-to-refresh gesture: a finger drawn down from the top of the layout. */
fun pull(layout: SwipeRefreshLayout) {
    val t = SystemClock.uptimeMillis()
    val x = layout.width / 2f
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
    for (i in 1..20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 5f + i * 30, 0))
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 605f, 0))
}

/** Taps a drawer item, scrolling the drawer's list down first when the item is below its end. */
fun tapMenuItem(main: MainActivity, title: Int) {
    val nav = main.findViewById<View>(R.id.navigationViewMain)
    val text = main.getString(title)
    for (dy in listOf(nav.height, -2 * nav.height)) {
        if (find(nav) { it is TextView && it.text.toString() == text } != null) break
        (find(nav) { it is RecyclerView } as RecyclerView).scrollBy(0, dy)
        shadowOf(Looper.getMainLooper()).idle()
    }
    tap(nav, text)
}

fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainFragmentsContainer) as BaseFragment?

fun navButton(toolbar: Toolbar) = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

/** The consumer's balance as the server holds it. */
fun serverBalance(server: ua.com.wl.stubserver.StubServer, token: String = "stub-token-consumer-1"): Int {
    val connection = URL(server.baseUrl() + "api/v1/consumer/profile/").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Token $token")
    val body = connection.inputStream.bufferedReader().readText()
    return Regex("\"balance\":(\\d+)").find(body)!!.groupValues[1].toInt()
}

fun AppTestBase.launchMain(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { main.findViewById<TextView>(R.id.slideMenuUserName).text.isNotEmpty() }
    return main
}

/** Opens the drawer with the toolbar's menu icon and picks the item titled [title]. */
fun AppTestBase.drawerPick(main: MainActivity, title: Int) {
    val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayoutMain)
    navButton(main.findViewById(R.id.toolbarBarMain)).performClick()
    waitUntil { frames(main); drawer.isDrawerOpen(GravityCompat.START) }
    tapMenuItem(main, title)
    waitUntil { frames(main); !drawer.isDrawerVisible(GravityCompat.START) }
}

class MainScreenTest : AppTestBase() {

    private fun title(main: MainActivity) = main.findViewById<TextView>(R.id.mainTitleTxt).let { if (it.isShown) it.text.toString() else null }

    private fun icon(main: MainActivity) = shadowOf(main.findViewById<Toolbar>(R.id.toolbarBarMain).navigationIcon).createdFromResId

    @Test
    fun sessionShowsProfileAndDrawerOpensEveryScreen() {
        signIn()
        val main = launchMain()
        assertEquals("Ivan Petrenko Mykolaiovych", main.findViewById<TextView>(R.id.slideMenuUserName).text.toString().trim())
        assertEquals("+38(050)123-45-67", main.findViewById<TextView>(R.id.slideMenuUserPhone).text.toString())
        assertEquals("150", main.findViewById<TextView>(R.id.mainBonusesCountTxt).text.toString())
        assertEquals("Version 1.0", main.findViewById<TextView>(R.id.appVersionTextView).text.toString())
        assertTrue(shown(main) is MainPageFragment)
        assertNull(title(main))

        val screens = listOf(
                Triple(R.string.menu_make_purchase, UniqueCodeFragment::class.java, main.getString(R.string.unique_code)),
                Triple(R.string.menu_all_news, NewsFragment::class.java, null),
                Triple(R.string.menu_my_orders, MyOrdersFragment::class.java, null),
                Triple(R.string.menu_faq, FAQFragment::class.java, null),
                Triple(R.string.menu_feedback, FeedbackFragment::class.java, null),
                Triple(R.string.menu_all_places, MainPageFragment::class.java, null),
                Triple(R.string.profile, ProfileFragment::class.java, main.getString(R.string.profile)))
        for ((item, screen, screenTitle) in screens) {
            drawerPick(main, item)
            waitUntil { screen.isInstance(shown(main)) }
            assertEquals(screenTitle, title(main))
            assertEquals(R.drawable.ic_menu, icon(main))
            assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        }

        // Deeper than the root the icon goes back and the drawer stays shut.
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayoutMain)
        main.findViewById<View>(R.id.profileInviteFriendLayout).performClick()
        waitUntil { shown(main) is InviteFriendsFragment }
        assertEquals(main.getString(R.string.invite_friend), title(main))
        assertEquals(R.drawable.ic_back_black, icon(main))
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        navButton(main.findViewById(R.id.toolbarBarMain)).performClick()
        waitUntil { shown(main) is ProfileFragment }
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun tokenRevokedOnServerLogsOut() {
        signIn()
        val main = launchMain()
        val prefs = SharedPreferencesManager(RuntimeEnvironment.getApplication())
        assertTrue(prefs.getProfile() != null)
        assertTrue(server.revokeToken("stub-token-consumer-1"))

        drawerPick(main, R.string.menu_all_news)
        waitUntil { main.isFinishing }
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(prefs.getAccessToken())
        assertNull(prefs.getProfile())
    }

    @Test
    fun backAtRootExitsOnlyOnSecondPressWithinTwoSeconds() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            signIn()
            val main = launchMain()
            main.onBackPressed()
            assertEquals(main.getString(R.string.press_twice_to_exit), ShadowToast.getTextOfLatestToast())
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
            waitUntil { true }
            ShadowToast.reset()
            main.onBackPressed()
            assertFalse(main.isFinishing)
            assertEquals(main.getString(R.string.press_twice_to_exit), ShadowToast.getTextOfLatestToast())
            clock.advanceTimeBy(1900, TimeUnit.MILLISECONDS)
            waitUntil { true }
            main.onBackPressed()
            assertTrue(main.isFinishing)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun mainPageListsNewsThenGeneralThenPendingShopsAndOpensThem() {
        signIn()
        val main = launchMain()
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        waitUntil { list.adapter!!.itemCount == 4 }
        val rows = (0 until 4).map { i ->
            list.scrollToPosition(i)
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        val strip = rows[0].findViewById<RecyclerView>(R.id.mainPageNewsRecyclerView)
        assertEquals(5, strip.adapter!!.itemCount)
        assertTrue(texts(rows[1]).contains("Cafe Khreshchatyk"))
        assertTrue(texts(rows[2]).contains("Cafe Podil"))
        assertTrue(texts(rows[3]).contains("Cafe Pechersk"))

        rows[2].findViewById<View>(R.id.shopGeneralItemContainer).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val shop = shadowOf(main).nextStartedActivity
        assertEquals(ShopFinalActivity::class.java.name, shop.component!!.className)
        assertEquals("2", shop.getStringExtra(ShopFinalActivity.shopIdKey))

        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        waitUntil { strip.findViewHolderForAdapterPosition(1) != null }
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.newsHorizontalItemContainer).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val news = shadowOf(main).nextStartedActivity
        assertEquals(NewsFinalActivity::class.java.name, news.component!!.className)
        assertEquals("2", news.getStringExtra(NewsFinalActivity.newIdKey))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainPageFailedLoadShowsErrorAndPullReloads() = realDrawing {
        signIn()
        val port = server.port()
        server.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = main.findViewById<TextView>(R.id.mainErrorText)
        waitUntil { error.isShown }
        assertEquals(main.getString(R.string.request_error), error.text.toString())

        server = ua.com.wl.stubserver.StubServer.start(port)
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        pull(main.findViewById(R.id.mainSwipeRefresh))
        waitUntil { frames(main); list.isShown && list.adapter!!.itemCount == 4 }
        assertFalse(error.isShown)
    }

    @Test
    fun faqOpensItsPageWithJavaScriptAndFeedbackShowsItsLayout() {
        signIn()
        val main = launchMain()
        drawerPick(main, R.string.menu_faq)
        waitUntil { shown(main) is FAQFragment }
        val web = main.findViewById<WebView>(R.id.faqWebView)
        assertEquals("https://help.example/faq1.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        drawerPick(main, R.string.menu_feedback)
        waitUntil { shown(main) is FeedbackFragment }
        assertTrue(texts(shown(main)!!.view!!).contains(main.getString(R.string.feedback_text)))
    }
}
