package ua.com.wl.cooperspeople

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.stubserver.StubServer

/**
 * Each test gets a fresh stub backend on a free loopback port, and the app is pointed at it
 * through the "cooperspeople.api.url" setting before Robolectric creates the application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    lateinit var server: StubServer

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(Integer.getInteger("stubserver.port", 0))
        System.setProperty("cooperspeople.api.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    fun prefs() = SharedPreferencesManager(app)

    /** Stores the token of a seeded consumer, as a finished sign-in does. */
    fun signIn(token: String = "stub-token-consumer-1") {
        prefs().setAccessToken(token)
    }

    /** Runs the main looper until [condition] holds; network calls run on their own threads. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** The texts of every shown TextView under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** As waitUntil, but also lets frames pass and draws [activity], so animations (the drawer's slide) end. */
    fun settle(activity: Activity, condition: () -> Boolean) = waitUntil { frames(activity); condition() }

    /** Launches MainActivity with the stored token and waits for the profile in the drawer's header. */
    fun launchMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.slideMenuUserPhone).text.isNotEmpty() }
        return main
    }

    /**
     * Opens the drawer with the toolbar's menu icon and taps the item titled [title] (scrolling the
     * drawer's list down first when the item is below its end), then waits for the drawer to close.
     */
    fun drawerPick(main: MainActivity, title: Int) {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayoutMain)
        navButton(main.findViewById(R.id.toolbarBarMain)).performClick()
        settle(main) { drawer.isDrawerOpen(GravityCompat.START) }
        val nav = main.findViewById<View>(R.id.navigationViewMain)
        val text = main.getString(title)
        for (dy in listOf(nav.height, -2 * nav.height)) {
            if (find(nav) { it is TextView && it.text.toString() == text } != null) break
            (find(nav) { it is RecyclerView } as RecyclerView).scrollBy(0, dy)
            shadowOf(Looper.getMainLooper()).idle()
        }
        clickText(nav, text)
        settle(main) { !drawer.isDrawerVisible(GravityCompat.START) }
    }

    /** Picks the drawer item titled [title] and gives the screen it opens. */
    inline fun <reified F : Fragment> openFromDrawer(main: MainActivity, title: Int): F {
        drawerPick(main, title)
        settle(main) { shown(main) is F }
        return shown(main) as F
    }

    /** Scrolls [list] to [position] and gives that row's view. */
    fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits for [activity] to start another activity and gives its intent. */
    fun awaitStartedActivity(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    fun materialDialog(): MaterialDialog {
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    fun MaterialDialog.press(action: DialogAction) {
        getActionButton(action).performClick()
        waitUntil { true }
    }

    /** The consumer's profile as the server holds it (its JSON). */
    fun serverProfile(token: String = "stub-token-consumer-1"): String {
        val connection = URL(server.baseUrl() + "api/v1/consumer/profile/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        return connection.inputStream.bufferedReader().readText()
    }

    /** The consumer's balance as the server holds it. */
    fun serverBalance(token: String = "stub-token-consumer-1"): Int =
            Regex("\"balance\":(\\d+)").find(serverProfile(token))!!.groupValues[1].toInt()

    /** Runs [block] with RxJava's computation scheduler (delays, intervals) replaced by a test clock. */
    fun withComputationClock(block: (TestScheduler) -> Unit) {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            block(clock)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}

/** Types [digits] into [field] key by key, as a keyboard does. */
fun typeDigits(field: EditText, digits: String) {
    for (d in digits) {
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (d - '0')))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (d - '0')))
    }
}

/** [view] and every view under it, parents before their children. */
fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

/** The first view under [root] (parents first) that passes [test]. */
fun find(root: View, test: (View) -> Boolean): View? = allViews(root).firstOrNull(test)

/** Taps the view showing [text] under [root] (its nearest clickable view) and lets the main looper run. */
fun clickText(root: View, text: String) {
    var view: View? = find(root) { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no view shows \"$text\"")
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets one frame of fake time pass and draws the screen, which is what moves animations on. */
fun frames(activity: Activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    val root = activity.window.decorView
    root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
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

/** A pull-to-refresh gesture: a finger drawn down from the top of the layout, which starts refreshing. */
fun pull(layout: SwipeRefreshLayout) {
    val t = SystemClock.uptimeMillis()
    val x = layout.width / 2f
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
    for (i in 1..20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 5f + i * 30, 0))
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 605f, 0))
    assertTrue(layout.isRefreshing)
}

/** Detaches and attaches [fragment] again, which rebuilds its view, as a pager does with far pages. */
fun rebuildView(fragment: Fragment) {
    fragment.requireFragmentManager().beginTransaction().detach(fragment).commitNow()
    fragment.requireFragmentManager().beginTransaction().attach(fragment).commitNow()
}

/** The fragment shown in MainActivity's container. */
fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.mainFragmentsContainer)

/** The toolbar's navigation icon button. */
fun navButton(toolbar: Toolbar): View =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable == toolbar.navigationIcon }
