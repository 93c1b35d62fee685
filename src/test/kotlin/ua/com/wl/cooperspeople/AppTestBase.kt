package ua.com.wl.cooperspeople

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.stubserver.StubServer

/**
 * Each test gets a fresh stub backend on a free loopback port, and the app is pointed at it
 * through the "cooperspeople.api.url" setting before Robolectric creates the application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(Integer.getInteger("stubserver.port", 0))
        System.setProperty("cooperspeople.api.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Stores the token of a seeded consumer, as a finished sign-in does. */
    fun signIn(token: String = "stub-token-consumer-1") {
        SharedPreferencesManager(RuntimeEnvironment.getApplication()).setAccessToken(token)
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
}
