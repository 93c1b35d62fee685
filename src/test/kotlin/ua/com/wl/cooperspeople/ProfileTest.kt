/*
 * Exercises the profile screen opened from the drawer: showing each field, editing fields through
 * dialogs, a refused email, leaving the screen while a request is in flight, switching the
 * language with activity restarts, and logging out. openProfile signs in and waits until the city
 * is shown and its row takes clicks, so edits do not race the profile load. Edits are checked
 * three ways: texts on screen, the cached profile, and the PATCH requests that the server logged.
 * The default locale is saved when each test instance is built and restored after each test.
 */
package ua.com.wl.cooperspeople

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

import java.util.Locale

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment

class ProfileTest : CodeAndProfileTestBase() {

    private val locale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun openProfile(): Pair<MainActivity, View> {
        signIn()
        val main = launchMain()
        val view = openFromDrawer<ProfileFragment>(main, R.string.profile).requireView()
        // The city row's click listener is one of the last things set, so waiting for it as well
        // as the city text means every field can be edited.
        waitUntil { texts(view).contains("Kyiv") && view.findViewById<View>(R.id.profileCityLayout).hasOnClickListeners() }
        return main to view
    }

    /** Opens a text-input dialog with [button], types [text] and saves. */
    private fun enter(profile: View, button: Int, text: String) {
        profile.findViewById<View>(button).performClick()
        val dialog = materialDialog()
        dialog.inputEditText!!.setText(text)
        dialog.press(DialogAction.POSITIVE)
    }

    /**
     * Taps a field's button and picks an option by its text in the list dialog that opens.
     */
    private fun choose(profile: View, button: Int, item: String) {
        profile.findViewById<View>(button).performClick()
        clickText(materialDialog().recyclerView, item)
    }

    @Test
    fun profileShowsAndEditsEachField() {
        val (main, profile) = openProfile()
        assertTrue(texts(profile).containsAll(listOf("Ivan Petrenko Mykolaiovych", "+38(050)123-45-67",
                "ivan.petrenko@example.com", "05 March 1990", "Male", "Kyiv", "English",
                "Who invited you? Enter their code")))
        assertEquals("150", main.findViewById<TextView>(R.id.mainBonusesCountTxt).text.toString())

        // The name is typed with two spaces between the first and last names; the screen must show
        // a single space.
        enter(profile, R.id.profileEditNameImg, "Petro  Ivanenko Olehovych")
        waitUntil { texts(profile).contains("Petro Ivanenko Olehovych") }

        enter(profile, R.id.profileEditEmailImg, "petro@example.com")
        waitUntil { texts(profile).contains("petro@example.com") }

        profile.findViewById<View>(R.id.profileBirthEditImg).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 0 is January: 15 January 1991.
        picker.updateDate(1991, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { texts(profile).contains("15 January 1991") }

        choose(profile, R.id.profileGenderImg, "Female")
        waitUntil { texts(profile).contains("Female") }

        choose(profile, R.id.profileCityLayout, "Lviv")
        waitUntil { texts(profile).contains("Lviv") }

        val cached = cachedProfile()!!
        // The cached profile keeps the birth date as year-month-day and the gender in upper case,
        // and leaves the balance at 150 and the invite code null.
        assertEquals("Petro Ivanenko Olehovych, petro@example.com, 1991-01-15, FEMALE, Lviv, 150, null",
                listOf(cached.fullName(), cached.email, cached.birthDate, cached.gender, cached.city!!.name,
                        cached.balance, cached.inviteCode).joinToString())
        // Five edits (name, email, birth date, gender and city) must give five successful PATCH
        // requests.
        waitUntil { served("PATCH /api/v1/consumer/profile/ -> 200").size == 5 }
    }

    @Test
    fun invalidEmailIsRefusedAndMissingNamePartsAreCleared() {
        val (_, profile) = openProfile()
        enter(profile, R.id.profileEditEmailImg, "petro@example")
        // An address without a top-level domain is refused in the dialog itself, so no request is
        // sent.
        assertEquals("This email is not valid", materialDialog().contentView!!.text.toString())

        enter(profile, R.id.profileEditNameImg, "Petro")
        waitUntil { texts(profile).contains("Petro") }
        // A one-word name sets the first name and clears the last name and patronymic to empty
        // strings.
        assertEquals("", cachedProfile()!!.lastName)
        assertEquals("", cachedProfile()!!.patronymic)
        assertEquals("ivan.petrenko@example.com", cachedProfile()!!.email)
        // Only the name edit reaches the server: the refused email adds no PATCH.
        waitUntil { served("PATCH") == listOf("PATCH /api/v1/consumer/profile/ -> 200") }
    }

    @Test
    fun refusedChangeIsReportedAndLeavingDuringARequestIsSafe() {
        val (main, profile) = openProfile()
        // The server refuses an email that another consumer has.
        enter(profile, R.id.profileEditEmailImg, "olha.kovalenko@example.com")
        // The server answers 400 for an email another consumer has; the dialog shows "Unknown
        // error: 400" and the cache keeps the old email.
        waitUntil { materialDialog().contentView?.text.toString() == "Unknown error: 400" }
        assertEquals("ivan.petrenko@example.com", cachedProfile()!!.email)

        val io = TestScheduler()
        // With a TestScheduler as the io scheduler, the name PATCH stays queued until
        // triggerActions, which runs it only after the profile has been left for the news list.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            enter(profile, R.id.profileEditNameImg, "Petro")
            openFromDrawer<NewsFragment>(main, R.string.menu_all_news)
            io.triggerActions()
            waitUntil { served("PATCH /api/v1/consumer/profile/ -> 200").size == 1 }
            // The queued request still completes and updates the cached profile though its
            // fragment is gone.
            waitUntil { cachedProfile()!!.firstName == "Petro" }
        } finally {
            // Resetting in finally restores the normal schedulers even when an assertion above
            // fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun languageChoiceRestartsInThatLanguage() {
        signIn()
        // A second MainActivity is set up, paused and stopped, so it sits in the background during
        // the language change.
        val other = Robolectric.buildActivity(MainActivity::class.java).setup()
        other.pause().stop()
        val (main, profile) = openProfile()

        choose(profile, R.id.profileLanguageImg, "Українська")
        assertEquals("uk", prefs().getLanguage())
        // The choice is stored as "uk" and the current activity finishes so that a new one can
        // start in that language.
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("uk", again.resources.configuration.locales[0].language)
        // The restarted activity runs with a Ukrainian configuration and shows a Ukrainian text
        // from the main screen.
        waitUntil { texts(again.window.decorView).contains("Наші заклади") }

        val before = other.get()
        other.restart().start().resume()
        // Bringing the background activity back must replace it with a new instance that also uses
        // "uk".
        waitUntil { other.get() !== before }
        assertEquals("uk", other.get().resources.configuration.locales[0].language)
    }

    @Test
    fun systemLanguageChoiceReturnsToTheDeviceLanguage() {
        prefs().setLanguage("uk")
        val (main, profile) = openProfile()
        assertEquals("uk", main.resources.configuration.locales[0].language)

        choose(profile, R.id.profileLanguageImg, "System language")
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Choosing the system language brings back the locale the device had before the test.
        assertEquals(locale.language, again.resources.configuration.locales[0].language)
    }

    @Test
    fun logoutAsksFirst() {
        val (main, profile) = openProfile()
        profile.findViewById<View>(R.id.profileLogoutLayout).performClick()
        var dialog = materialDialog()
        assertEquals("Do you really want to log out?", dialog.contentView!!.text.toString())
        // Declining keeps the activity running, starts nothing, and leaves the token and the
        // cached profile in place.
        dialog.press(DialogAction.NEGATIVE)
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("stub-token-consumer-1", prefs().getAccessToken())
        assertEquals("IVAN2024", cachedProfile()!!.referralCode)

        profile.findViewById<View>(R.id.profileLogoutLayout).performClick()
        dialog = materialDialog()
        // Confirming finishes the activity, starts the sign-in screen and clears both the token
        // and the cached profile.
        dialog.press(DialogAction.POSITIVE)
        assertTrue(main.isFinishing)
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(prefs().getAccessToken())
        assertNull(cachedProfile())
    }
}
