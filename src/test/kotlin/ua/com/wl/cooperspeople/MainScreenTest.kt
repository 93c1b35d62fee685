/*
 * Exercises the main activity after sign-in: the drawer header with the profile and balance,
 * drawer navigation to every screen with the expected title, icon and back stack, logout when the
 * server revokes the token (also after a recreate), the double back press to exit, the main page
 * list and the screens it opens, a failed load fixed by pull-to-refresh, and the FAQ and feedback
 * screens. Two small helpers read the visible title and the toolbar icon's resource, and tests
 * compare them after each navigation step.
 */
package ua.com.wl.cooperspeople

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity
import ua.com.wl.cooperspeople.view.fragments.FAQFragment
import ua.com.wl.cooperspeople.view.fragments.FeedbackFragment
import ua.com.wl.cooperspeople.view.fragments.InviteFriendsFragment
import ua.com.wl.cooperspeople.view.fragments.MainPageFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment

class MainScreenTest : AppTestBase() {

    /**
     * Null when the title view is not shown, so screens without a title are expected to give null.
     */
    private fun title(main: MainActivity) = main.findViewById<TextView>(R.id.mainTitleTxt).let { if (it.isShown) it.text.toString() else null }

    /**
     * The Robolectric shadow records which drawable resource the navigation icon was created from.
     */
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

        // Each entry: the drawer item, the fragment it must show, and the title it must show, or
        // null when the title bar is hidden.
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
            // Exactly one back stack entry after every pick, so drawer picks replace the current
            // screen and do not stack on each other.
            assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        }

        // Deeper than the root the icon goes back and the drawer stays shut.
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayoutMain)
        // The profile is the last screen picked, so its invite item opens a screen one level
        // deeper.
        main.findViewById<View>(R.id.profileInviteFriendLayout).performClick()
        waitUntil { shown(main) is InviteFriendsFragment }
        assertEquals(main.getString(R.string.invite_friend), title(main))
        assertEquals(R.drawable.ic_back_black, icon(main))
        // While deeper than the root the drawer is locked closed and cannot be swiped open.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        navButton(main.findViewById(R.id.toolbarBarMain)).performClick()
        waitUntil { shown(main) is ProfileFragment }
        // Going back to a root screen unlocks the drawer again without opening it.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun tokenRevokedOnServerLogsOut() {
        signIn()
        val main = launchMain()
        val prefs = prefs()
        assertTrue(prefs.getProfile() != null)
        // revokeToken returns true here; the stub knew the token and now stops accepting it.
        assertTrue(server.revokeToken("stub-token-consumer-1"))

        // The next request, for the news, triggers the logout: main finishes, the login screen is
        // started and both the token and the cached profile are cleared.
        drawerPick(main, R.string.menu_all_news)
        waitUntil { main.isFinishing }
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(prefs.getAccessToken())
        assertNull(prefs.getProfile())
    }

    @Test
    fun recreatedMainScreenLeavesTheLogoutToItsNewInstance() {
        signIn()
        // The controller is kept so the same activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val old = controller.get()
        waitUntil { old.findViewById<TextView>(R.id.slideMenuUserPhone).text.isNotEmpty() }
        controller.recreate()
        val main = controller.get()
        // The recreated activity is a new instance and must load its own header before the token
        // is revoked.
        waitUntil { main !== old && main.findViewById<TextView>(R.id.slideMenuUserPhone).text.isNotEmpty() }

        assertTrue(server.revokeToken("stub-token-consumer-1"))
        drawerPick(main, R.string.menu_all_news)
        waitUntil { main.isFinishing }
        // Only the new instance reacts to the revoked token; the old one is left as it was.
        assertFalse(old.isFinishing)
    }

    @Test
    fun backAtRootExitsOnlyOnSecondPressWithinTwoSeconds() = withComputationClock { clock ->
        signIn()
        val main = launchMain()
        // The first press only shows the toast.
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_twice_to_exit), ShadowToast.getTextOfLatestToast())
        // Two seconds pass, so the next press counts as a first press again and shows the toast
        // once more.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        waitUntil { true }
        // Clearing the toast record makes the next assertion see a newly shown toast.
        ShadowToast.reset()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.press_twice_to_exit), ShadowToast.getTextOfLatestToast())
        // 1.9 seconds after the second press is within the two-second window, so the third press
        // exits.
        clock.advanceTimeBy(1900, TimeUnit.MILLISECONDS)
        waitUntil { true }
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainPageListsNewsThenGeneralThenPendingShopsAndOpensThem() {
        signIn()
        val main = launchMain()
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        // Four rows: the news strip, then one row per shop.
        waitUntil { list.adapter!!.itemCount == 4 }
        val rows = (0 until 4).map { i -> rowAt(list, i) }
        val strip = rows[0].findViewById<RecyclerView>(R.id.mainPageNewsRecyclerView)
        assertEquals(5, strip.adapter!!.itemCount)
        assertTrue(texts(rows[1]).contains("Cafe Khreshchatyk"))
        assertTrue(texts(rows[2]).contains("Cafe Podil"))
        assertTrue(texts(rows[3]).contains("Cafe Pechersk"))

        // Row 2 is the "Cafe Podil" row; opening it must pass shop id "2".
        rows[2].findViewById<View>(R.id.shopGeneralItemContainer).performClick()
        val shop = awaitStartedActivity(main)
        assertEquals(ShopFinalActivity::class.java.name, shop.component!!.className)
        assertEquals("2", shop.getStringExtra(ShopFinalActivity.shopIdKey))

        // Row 0 is requested again before the strip inside it is used.
        rowAt(list, 0)
        waitUntil { strip.findViewHolderForAdapterPosition(1) != null }
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.newsHorizontalItemContainer).performClick()
        val news = awaitStartedActivity(main)
        assertEquals(NewsFinalActivity::class.java.name, news.component!!.className)
        // The second news item in the strip must pass news id "2".
        assertEquals("2", news.getStringExtra(NewsFinalActivity.newIdKey))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainPageFailedLoadShowsErrorAndPullReloads() = realDrawing {
        signIn()
        // The server is stopped before main is built, so its first load fails and the error text
        // is shown.
        val port = server.port()
        server.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = main.findViewById<TextView>(R.id.mainErrorText)
        waitUntil { error.isShown }
        assertEquals(main.getString(R.string.request_error), error.text.toString())

        // Restarted on the same port so the app reaches it again.
        server = ua.com.wl.stubserver.StubServer.start(port)
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        pull(main.findViewById(R.id.mainSwipeRefresh))
        // After the pull the list must come back with all four rows and the error text must hide.
        settle(main) { list.isShown && list.adapter!!.itemCount == 4 }
        assertFalse(error.isShown)
    }

    @Test
    fun faqOpensItsPageWithJavaScriptAndFeedbackShowsItsLayout() {
        signIn()
        val main = launchMain()
        openFromDrawer<FAQFragment>(main, R.string.menu_faq)
        val web = main.findViewById<WebView>(R.id.faqWebView)
        // The FAQ screen must load this page and have JavaScript on.
        assertEquals("https://help.example/faq1.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        openFromDrawer<FeedbackFragment>(main, R.string.menu_feedback)
        // The feedback screen must show the feedback text somewhere in its layout.
        assertTrue(texts(shown(main)!!.view!!).contains(main.getString(R.string.feedback_text)))
    }
}
