/*
 * Checks that launching the app routes to AuthActivity, then that the phone field's mask and the
 * continue button react to typed digits. The launcher is built and must start AuthActivity and
 * finish; that started intent is then used to build AuthActivity for the input checks.
 */
package ua.com.wl.cooperspeople

import android.content.Intent
import android.widget.EditText

import com.google.android.material.button.MaterialButton

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import ua.com.wl.cooperspeople.view.activities.AuthActivity

class StartTest : AppTestBase() {

    @Test
    fun launcherWithoutTokenShowsPhoneScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class is read from the package's launch intent, so the test follows
        // whichever activity the manifest marks as launcher.
        val main = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        waitUntil { auth.findViewById<EditText>(R.id.phoneNumberEditText) != null }
        val phone = auth.findViewById<EditText>(R.id.phoneNumberEditText)
        val button = auth.findViewById<MaterialButton>(R.id.continueButton)
        assertEquals("+38(0__)___-__-__", phone.text.toString())
        assertFalse(button.isEnabled)

        // The nine digits fill the mask's nine underscores after the fixed "+38(0": 50, then 123,
        // then 45, then 67.
        typeDigits(phone, "501234567")
        assertEquals("+38(050)123-45-67", phone.text.toString())
        assertTrue(button.isEnabled)
    }
}
