/*
 * Checks the personal purchase code screen and the invite-code flows: the code shown as text and
 * as a QR image, entering an inviter's code by typing or scanning, refusal of empty or unknown
 * codes, a failed save, and sharing the consumer's own invite code. The shared base class wraps
 * System.out around each test to record the stub server's request log lines, so tests can assert
 * which requests were actually served, and it decodes QR bitmaps with ZXing. Every test signs in
 * and launches the main activity first, then opens the code or profile screen from the drawer.
 */
package ua.com.wl.cooperspeople

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import me.dm7.barcodescanner.zbar.ZBarScannerView
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.activities.ScannerActivity
import ua.com.wl.cooperspeople.view.fragments.InviteFriendsFragment
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment

/** Helpers shared by the code/invite and profile tests. */
abstract class CodeAndProfileTestBase : AppTestBase() {

    /** "[stub-server] METHOD path -> status" lines of the requests served during the test. */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * The original stream, kept so the wrapper can forward to it and restoreOut can put it back.
     */
    private val out: PrintStream = System.out

    @Before
    fun logRequests() {
        // With logging on, the server prints one line per request, which the wrapper below
        // captures.
        server.verbose(true)
        // Autoflush is on so captured lines also appear in the test output right away.
        System.setOut(object : PrintStream(out, true) {
            override fun println(x: String?) {
                // Only the println(String) overload is intercepted; the line is recorded without
                // its prefix and is still printed as usual.
                if (x != null && x.startsWith("[stub-server] ")) requests.add(x.removePrefix("[stub-server] "))
                super.println(x)
            }
        })
    }

    @After
    fun restoreOut() = System.setOut(out)

    /**
     * For example served("PATCH") gives only the "PATCH path -> status" lines in the order they
     * were logged.
     */
    fun served(prefix: String) = requests.filter { it.startsWith(prefix) }

    fun cachedProfile() = prefs().getProfile()

    /** Reads the QR code drawn in [bitmap]. */
    fun decodeQr(bitmap: Bitmap): String {
        // getPixels fills the array row by row with ARGB values; a stride equal to the width
        // leaves no padding between rows.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // QRCodeReader throws when no QR code is found, so an image without a readable code fails
        // the test here.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}

class CodeAndInviteTest : CodeAndProfileTestBase() {

    /**
     * Signs in, launches main, opens the code screen from the drawer and waits until the signed-in
     * consumer's code "2900000000017" is shown.
     */
    private fun openCode(): Pair<MainActivity, UniqueCodeFragment> {
        signIn()
        val main = launchMain()
        val code = openFromDrawer<UniqueCodeFragment>(main, R.string.menu_make_purchase)
        waitUntil { code.binding.qrCode.text.toString() == "2900000000017" }
        return main to code
    }

    /**
     * Clicks the given invite item and returns the code field inside the custom view of the dialog
     * it opens.
     */
    private fun openInviteDialog(main: MainActivity, item: Int): EditText {
        main.findViewById<View>(item).performClick()
        return materialDialog().customView!!.findViewById(R.id.invite_code_text)
    }

    @Test
    fun personalCodeShowsAsTextAndQr() {
        val (main, code) = openCode()
        // The QR drawable is read only once the loading progress is gone.
        waitUntil { code.binding.profileLayoutProgress.visibility == View.GONE }
        val qr = (code.binding.qrCodeImage.drawable as BitmapDrawable).bitmap
        assertEquals("2900000000017", decodeQr(qr))

        // The profile's code icon opens the same screen on top of the profile.
        openFromDrawer<ProfileFragment>(main, R.string.profile)
        // The code icon on the profile must bring up the code screen with the same code.
        main.findViewById<View>(R.id.profileUniqueCodeImg).performClick()
        waitUntil { (shown(main) as? UniqueCodeFragment)?.binding?.qrCode?.text.toString() == "2900000000017" }
    }

    @Test
    fun typedInviteCodeMarksConsumerInvited() {
        val (main, code) = openCode()
        val field = openInviteDialog(main, R.id.uniqueGetInviteLayout)
        field.setText("OLHA7777")
        materialDialog().press(DialogAction.POSITIVE)

        // The balance rises from the 150 shown at sign-in to 170 once the code is accepted.
        waitUntil { main.findViewById<TextView>(R.id.mainBonusesCountTxt).text.toString() == "170" }
        // The cached profile must hold both the saved code and the new balance.
        assertEquals("OLHA7777", cachedProfile()!!.inviteCode)
        assertEquals(170, cachedProfile()!!.balance)
        assertTrue(texts(code.binding.root).contains("The inviter's code is entered"))

        // Once invited, the item opens no dialog.
        val before = ShadowDialog.getLatestDialog()
        code.binding.uniqueGetInviteLayout.performClick()
        waitUntil { true }
        // If the click had opened a dialog, the latest dialog would no longer be the one captured
        // before it.
        assertSame(before, ShadowDialog.getLatestDialog())
    }

    @Test
    fun scannedInviteCodeFillsTheDialog() {
        signIn()
        val main = launchMain()
        openFromDrawer<ProfileFragment>(main, R.string.profile)
        // The invite item gets its click listener only after the profile is loaded, so clicking
        // earlier would open nothing.
        waitUntil { cachedProfile() != null && main.findViewById<View>(R.id.profileGetInviteLayout).hasOnClickListeners() }
        val field = openInviteDialog(main, R.id.profileGetInviteLayout)

        // Granted up front so the scan button goes on to start the scanner activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        materialDialog().customView!!.findViewById<View>(R.id.scan_code_btn).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        // Taking the recorded request removes it from the queue; the same intent is later passed
        // to receiveResult.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, request.component!!.className)

        // Robolectric does not launch started activities, so the scanner is built by hand from the
        // recorded request.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        val camera = scanner.findViewById<ZBarScannerView>(R.id.qr_code_scanner)
        camera.scan("MISREAD")
        // Two results are fed in, and the screen must end up showing the second one.
        camera.scan("OLHA7777")
        assertEquals(View.VISIBLE, scanner.findViewById<View>(R.id.complete_layout).visibility)
        assertEquals("OLHA7777", scanner.findViewById<TextView>(R.id.qr_code_text).text.toString())
        scanner.findViewById<View>(R.id.complete_btn).performClick()
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)

        // Delivers the scanner's result to main as the framework would; the open dialog's field
        // must then hold the scanned code.
        shadowOf(main).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals("OLHA7777", field.text.toString())
        materialDialog().press(DialogAction.POSITIVE)
        waitUntil { cachedProfile()!!.inviteCode == "OLHA7777" }
        waitUntil { main.findViewById<TextView>(R.id.mainBonusesCountTxt).text.toString() == "170" }
        // Checks whichever fragment is shown, since the profile screen stays in front after the
        // save.
        assertTrue(texts(shown(main)!!.requireView()).contains("The inviter's code is entered"))
    }

    @Test
    fun emptyOrUnknownInviteCodeIsRefusedAndAFailedSaveIsReported() {
        val (main, _) = openCode()
        val field = openInviteDialog(main, R.id.uniqueGetInviteLayout)
        val dialog = materialDialog()
        // The save button stays usable with an empty field; the dialog comes back without a request.
        dialog.press(DialogAction.POSITIVE)
        // Still showing after the press, which means the empty field closed nothing.
        assertTrue(dialog.isShowing)

        field.setText("NOSUCHCODE")
        dialog.press(DialogAction.POSITIVE)
        // Waits for a different dialog, the server's refusal, to appear over the invite dialog.
        waitUntil { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing }
        assertEquals("This code is not valid.", (ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.toString())
        // The server logs a request just after answering it.
        waitUntil { served("PATCH") == listOf("PATCH /api/v1/consumer/refsys-leader-code/ -> 400") }
        // After a 400 the cached profile still has no inviter's code.
        assertEquals(null, cachedProfile()!!.inviteCode)

        // With the server gone, a known code is not saved and the failure is shown.
        server.stop()
        openInviteDialog(main, R.id.uniqueGetInviteLayout).setText("OLHA7777")
        materialDialog().press(DialogAction.POSITIVE)
        // The content view may be missing while another dialog is the latest, hence the safe call.
        waitUntil { (ShadowDialog.getLatestDialog() as MaterialDialog).contentView?.text.toString() == "Unknown error" }
        assertEquals(null, cachedProfile()!!.inviteCode)
    }

    @Test
    fun inviteFriendsSharesCodeAndShowsQr() {
        val (main, code) = openCode()
        // The invite-friends item on the code screen opens that screen in main.
        code.binding.uniqueInviteFriendLayout.performClick()
        waitUntil { shown(main) is InviteFriendsFragment }
        val invite = shown(main) as InviteFriendsFragment
        assertEquals("IVAN2024", invite.binding.referralCodeText.text.toString())

        invite.binding.shareCodeBtn.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT; its type and text are checked
        // there.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("Join me in Loyalty Club! My invitation code: IVAN2024", share.getStringExtra(Intent.EXTRA_TEXT))

        invite.binding.showQrBtn.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The QR dialog is searched for an ImageView that holds a bitmap, since that is the only
        // part decoded.
        val image = find(dialog.window!!.decorView) { it is ImageView && it.drawable is BitmapDrawable } as ImageView
        assertEquals("IVAN2024", decodeQr((image.drawable as BitmapDrawable).bitmap))
    }
}
