/*
 * Drives the phone login screen against a stub server: sign-in with a known number, sign-up with a
 * new one (city choice and terms), the resend countdown when the code screen leaves and returns,
 * back navigation, and recovery after the city list fails to load. Private helpers open the
 * activity, type the phone, answer message dialogs, click links and submit codes, and every test
 * goes through them in the same order: phone, "message sent" dialog, then the code screen. The
 * codes come from the stub server's record for the formatted number, and success is checked
 * through the stored access token.
 */
package ua.com.wl.cooperspeople

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.activities.PrivacyPolicyActivity
import ua.com.wl.cooperspeople.view.fragments.AuthPhoneFragment
import ua.com.wl.stubserver.StubServer

class AuthTest : AppTestBase() {

    /**
     * Builds and fully sets up the activity, then waits until the phone field is in the view tree
     * so the helpers below can type into it.
     */
    private fun openAuth(): AuthActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitUntil { auth.findViewById<EditText>(R.id.phoneNumberEditText) != null }
        return auth
    }

    /** Types the 9 digits after "+38(0" into the phone mask and presses Continue. */
    private fun enterPhone(auth: AuthActivity, digits: String) {
        typeDigits(auth.findViewById(R.id.phoneNumberEditText), digits)
        // performClick returns true only when the button has a click listener, so the assertion
        // fails if Continue is not wired.
        assertTrue(auth.findViewById<MaterialButton>(R.id.continueButton).performClick())
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so a view
     * in a hidden fragment yields null here, just like an absent one.
     */
    private fun shownView(auth: Activity, id: Int): View? =
            auth.findViewById<View>(id)?.takeIf { it.isShown }

    /** Waits for a message dialog with [text] and presses its OK button. */
    private fun confirmMessage(text: String) {
        // The safe cast skips dialogs of other types, and the text match keeps the wait from
        // ending on an older dialog that is still open.
        waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it.isShowing && it.contentView?.text.toString() == text } == true }
        materialDialog().press(DialogAction.POSITIVE)
        // Waiting for the dialog to close keeps the next step from seeing this same dialog as the
        // latest one.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun clickLink(view: TextView) {
        val spans = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java)
        // single() throws unless the text holds exactly one clickable span, so a link with no
        // target or several targets fails the test here.
        spans.single().onClick(view)
    }

    /**
     * Adds one modulo 1000000 and pads back to six digits, so any six-digit code maps to a
     * different one: "123456" gives "123457", "999999" wraps to "000000", and "000041" gives
     * "000042".
     */
    private fun wrong(code: String) = ((code.toInt() + 1) % 1000000).toString().padStart(6, '0')

    /**
     * Null until a code is accepted; the tests use it to tell a failed attempt from a login.
     */
    private fun storedToken() = prefs().getAccessToken()

    /** Types [code] into [field] and presses [button] once it is enabled. */
    private fun submitCode(field: EditText, button: MaterialButton, code: String) {
        field.setText(code)
        // Clicks only once the screen has enabled the button for the typed code.
        waitUntil { button.isEnabled }
        button.performClick()
    }

    private fun expectMain(auth: AuthActivity) {
        waitUntil { auth.isFinishing }
        // nextStartedActivity takes the oldest recorded start intent off Robolectric's queue, so
        // this checks the first activity started after the login.
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun signIn() {
        // The number as the mask formats the digits 501234567; the stub server's code record is
        // looked up by this string.
        val number = "+38(050)123-45-67"
        val auth = openAuth()
        // Taken before the phone is sent, so it can be checked after the code screen has covered
        // it.
        val phoneFragment = auth.supportFragmentManager.findFragmentByTag("AuthPhoneFragment")!!
        enterPhone(auth, "501234567")
        confirmMessage(auth.getString(R.string.msg_send_message))
        waitUntil { shownView(auth, R.id.authButton) != null }
        // The phone fragment is hidden, not removed, which is why its view can still be reached
        // here.
        assertTrue(phoneFragment.isHidden)
        assertFalse(phoneFragment.requireView().isShown)

        val code = server.lastCode(number)
        val codeField = auth.findViewById<EditText>(R.id.passwordEditText)
        val button = auth.findViewById<MaterialButton>(R.id.authButton)
        // A wrong code first: the activity must stay open and no token may be stored.
        submitCode(codeField, button, wrong(code))
        confirmMessage(auth.getString(R.string.msg_wrong_password))
        assertFalse(auth.isFinishing)
        assertEquals(null, storedToken())

        val resend = auth.findViewById<TextView>(R.id.resendPasswordSignInButton)
        // Right after the wrong attempt the resend text still counts down, showing 29 seconds.
        assertEquals(auth.getString(R.string.repeat_send_code_template, number, 29), resend.text.toString())
        // Running the main looper 31 seconds ahead takes the countdown past zero, so the text
        // turns into the resend link.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(auth.getString(R.string.repeat_send_code, number), resend.text.toString())
        clickLink(resend)
        confirmMessage(auth.getString(R.string.msg_send_message))
        // The resend makes the server record a fresh code for the same number, and only that one
        // is used for the login.
        val newCode = server.lastCode(number)

        submitCode(codeField, button, newCode)
        expectMain(auth)
        // The stub server's token for the existing consumer.
        assertEquals("stub-token-consumer-1", storedToken())
    }

    @Test
    fun signUp() {
        // A number the stub server does not know, so the sign-up screen opens in place of the
        // sign-in screen.
        val number = "+38(063)111-22-33"
        val auth = openAuth()
        enterPhone(auth, "631112233")
        confirmMessage(auth.getString(R.string.msg_send_message))
        val cityButton = auth.findViewById<MaterialButton>(R.id.cityButton)
        // The city button shows the prompt text and becomes enabled only once the cities have
        // loaded.
        waitUntil { cityButton?.isShown == true && cityButton.isEnabled && cityButton.text == auth.getString(R.string.select_city) }
        assertFalse(auth.supportFragmentManager.findFragmentByTag("AuthPhoneFragment")!!.requireView().isShown)

        cityButton.performClick()
        val cities = materialDialog()
        assertEquals(listOf("Kyiv", "Lviv", "Odesa"), cities.items!!.map { it.toString() })
        // The row is found by its text, not by position, since recycler children are laid out
        // views and need not match the item order.
        val lviv = (0 until cities.recyclerView.childCount).map { cities.recyclerView.getChildAt(it) }
                .first { texts(it).contains("Lviv") }
        lviv.performClick()
        cities.press(DialogAction.POSITIVE)
        waitUntil { cityButton.text == "Lviv" }

        // The terms: the close icon leaves the box unticked, the check action ticks it.
        val terms = auth.findViewById<AppCompatCheckBox>(R.id.signUpSwitch)
        // Two rounds: declining must leave the box unticked with RESULT_CANCELED, then accepting
        // must tick it with RESULT_OK.
        for ((accept, expected) in listOf(false to Activity.RESULT_CANCELED, true to Activity.RESULT_OK)) {
            clickLink(auth.findViewById(R.id.signUpConditions))
            val intent = shadowOf(auth).nextStartedActivity
            // Robolectric only records started activities, so the policy screen is built by hand
            // from the intent the terms link sent.
            val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
            val list = policy.findViewById<RecyclerView>(R.id.policyRecyclerView)
            waitUntil { list.childCount > 0 }
            val headers = app.resources.getStringArray(R.array.policy_headers)
            val policyTexts = app.resources.getStringArray(R.array.policy_texts)
            // One list item per policy text, and the first two texts must be drawn.
            assertEquals(policyTexts.size, list.adapter!!.itemCount)
            assertTrue(texts(list).containsAll(policyTexts.take(2)))
            // The sticky header decoration is expected at index 0; positions 0 and 1 must get the
            // first two headers.
            val sticky = list.getItemDecorationAt(0) as StickyRecyclerHeadersDecoration
            assertEquals(headers.take(2), (0..1).map { (sticky.getHeaderView(list, it) as TextView).text.toString() })
            val toolbar = policy.findViewById<Toolbar>(R.id.toolbarRecovery)
            if (accept) {
                // The toolbar menu is inflated later than the view, so the check action is waited
                // for before it is triggered.
                waitUntil { toolbar.menu.findItem(R.id.action_check) != null }
                toolbar.menu.performIdentifierAction(R.id.action_check, 0)
            } else {
                navButton(toolbar).performClick()
            }
            assertTrue(policy.isFinishing)
            assertEquals(expected, shadowOf(policy).resultCode)
            // Hands the policy screen's result back to the login screen as the framework would
            // after the policy screen finished.
            shadowOf(auth).receiveResult(intent, shadowOf(policy).resultCode, shadowOf(policy).resultIntent)
            waitUntil { terms.isChecked == accept }
        }

        // The code is read only after the terms rounds, which started no new code.
        val code = server.lastCode(number)
        val codeField = auth.findViewById<EditText>(R.id.signUpSmsCodeEditText)
        val button = auth.findViewById<MaterialButton>(R.id.signUpButton)
        submitCode(codeField, button, wrong(code))
        confirmMessage(auth.getString(R.string.msg_wrong_password))
        assertFalse(auth.isFinishing)

        submitCode(codeField, button, code)
        expectMain(auth)
        val token = storedToken()!!
        // A new consumer must get a token other than the existing consumer's.
        assertNotEquals("stub-token-consumer-1", token)
        val body = serverProfile(token)
        // The body is also the failure message, so a mismatch shows the whole profile the server
        // holds.
        assertTrue(body, body.contains("\"name\":\"Lviv\""))
    }

    @Test
    fun codeScreensPauseTheirCountdownOnTheBackStackAndStartItAgain() {
        // Runs the same check on the sign-in code screen and the sign-up code screen, each with
        // its own resend text view.
        for ((digits, resendId) in listOf("501234567" to R.id.resendPasswordSignInButton, "631112233" to R.id.resendPasswordSignupButton)) {
            val auth = openAuth()
            enterPhone(auth, digits)
            confirmMessage(auth.getString(R.string.msg_send_message))
            waitUntil { shownView(auth, resendId) != null }
            // Another screen takes the code screen's place while its countdown runs, then goes.
            auth.replaceFragment(AuthPhoneFragment.newInstance())
            // Five seconds pass while the code screen is off screen.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            // popBackStackImmediate returns true only if there was an entry to pop, and popping
            // brings the code screen back.
            assertTrue(auth.supportFragmentManager.popBackStackImmediate())
            // 31 seconds after the return is longer than a full countdown, so the resend link must
            // be showing, with the number taken from the view model.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
            assertEquals(auth.getString(R.string.repeat_send_code, auth.authViewModel.getUserPhone().value),
                    auth.findViewById<TextView>(resendId).text.toString())
        }
    }

    @Test
    fun backFromCodeScreenReturnsToPhoneScreenThenCloses() {
        val auth = openAuth()
        val phoneFragment = auth.supportFragmentManager.findFragmentByTag("AuthPhoneFragment")!!
        // The second round types no digits, so the number from round one stays in the mask and is
        // sent again; the assertion at the end of each round checks that.
        for (round in 1..2) {
            enterPhone(auth, if (round == 1) "501234567" else "")
            confirmMessage(auth.getString(R.string.msg_send_message))
            waitUntil { shownView(auth, R.id.authButton) != null }
            assertFalse(phoneFragment.requireView().isShown)
            auth.onBackPressed()
            // Back removes the code screen; its button leaving the tree marks that.
            waitUntil { auth.findViewById<View>(R.id.authButton) == null }
            assertTrue(phoneFragment.requireView().isShown)
            assertEquals("+38(050)123-45-67", auth.findViewById<EditText>(R.id.phoneNumberEditText).text.toString())
        }
        assertFalse(auth.isFinishing)
        // With the phone screen showing and no code screen on top, back closes the activity.
        auth.onBackPressed()
        assertTrue(auth.isFinishing)
    }

    @Test
    fun citiesErrorLeavesTheCityButtonToReload() {
        val io = TestScheduler()
        // With the io scheduler replaced, io work runs only on triggerActions, which lets the test
        // stop the server between the phone request and the code and city requests.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val auth = openAuth()
            enterPhone(auth, "631112233")
            // Runs the phone request while the server is still up.
            io.triggerActions()
            waitUntil { shownView(auth, R.id.cityButton) != null }
            val cityButton = auth.findViewById<MaterialButton>(R.id.cityButton)
            // The server goes away before the code and the cities are fetched.
            val port = server.port()
            server.stop()
            // The code and city requests now run against a stopped server.
            io.triggerActions()
            confirmMessage(auth.getString(R.string.request_error))
            waitUntil { cityButton.text == auth.getString(R.string.request_error) }
            // Reload once with the server down, which must fail again, then once with it back up,
            // which must load the cities.
            for (up in listOf(false, true)) {
                if (up) server = StubServer.start(port)
                assertTrue("server up: $up", cityButton.isEnabled)
                cityButton.performClick()
                // While loading the button shows the loading text and is disabled.
                waitUntil { cityButton.text == auth.getString(R.string.loading) && !cityButton.isEnabled }
                io.triggerActions()
                // The load result arrives only after the pending io work has been triggered.
                waitUntil { cityButton.text == auth.getString(if (up) R.string.select_city else R.string.request_error) }
            }
            assertTrue(cityButton.isEnabled)
            cityButton.performClick()
            // The loaded list must offer all three stub cities.
            waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.items?.size == 3 }
        } finally {
            // Put back in finally so the replaced io scheduler does not carry over into other
            // tests.
            RxJavaPlugins.reset()
        }
    }
}
