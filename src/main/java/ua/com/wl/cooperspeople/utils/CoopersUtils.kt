/*
 * Gathers stateless helpers used across screens. They parse server error bodies into
 * ErrorResponse, wrap news HTML in a styled page, build coloured clickable spans and show or hide
 * the keyboard. They also check and format user input for phones, emails and birth dates. No
 * function keeps state between calls, so they can be called in any order.
 */
package ua.com.wl.cooperspeople.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.ResponseBody
import retrofit2.HttpException
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse

object CoopersUtils {

    fun getErrorResponse(httpException: HttpException): ErrorResponse? {
        // The error body comes from the Retrofit response held by the exception.
        val responseBody = httpException.response()?.errorBody()
        var errorResponse: ErrorResponse? = null
        try {
            // string() consumes the body's stream, so the body cannot be read a second time. An
            // unreadable stream or malformed JSON is swallowed and leaves the result null.
            errorResponse = Gson().fromJson<ErrorResponse>(responseBody!!.string(), ErrorResponse::class.java)
        } catch (e: IOException) {
        } catch (e: JsonSyntaxException) {
        }
        return errorResponse
    }

    /**
     * Parses a body the caller already took from a response, with the same Gson handling and the
     * same null on IO or JSON errors.
     */
    fun getErrorResponse(responseBody: ResponseBody?): ErrorResponse? {
        var errorResponse: ErrorResponse? = null
        try {
            errorResponse = Gson().fromJson<ErrorResponse>(responseBody!!.string(), ErrorResponse::class.java)
        } catch (e: IOException) {
        } catch (e: JsonSyntaxException) {
        }
        return errorResponse
    }

    /**
     * Wraps the body in a page whose CSS caps images, divs, blockquotes and iframes at the given
     * width, so passing 320 puts 320 in each of those rules. The font is loaded from the app's
     * assets folder.
     */
    fun getFormattedNewsContentText(width: Int, body: String): String {
        return "<html><head><style>"+
                "@font-face {font-family: 'opensans_regular'; src: url('file:///android_asset/fonts/opensans_regular.ttf');} " +
                "@font-face {font-family: 'opensans_regular'; src: url('file:///android_asset/fonts/opensans_regular.ttf'); } " +
                " body {font-family: 'opensans_regular'; color: #717172; background: #F2F2F2}" +
                "img { max-width: "+ width +" !important; max-height: 90% !important; width:" + width + "!important; height: auto!important; }" +
                "table { max-width: 100% !important; max-height: 100% !important; width: auto!important; height: auto!important; }" +
                "div, blockquote{ max-width: " + width + " !important; max-height: 100% !important; margin: 0!important; padding: 0!important; }"+
                "iframe, div {width: " + width + "; max-width: " + width + "; border:none;margin:none;padding:none;display:block; }"+
                "a {font-family: 'opensans_regular';color: #717172; } }" +
                "</style></head>" +
                "<body> " + body + " </body></html>"
    }

    fun getClickableSpan(onClickListener: View.OnClickListener?, @ColorRes color: Int, context: Context): ClickableSpan {
        return object : ClickableSpan() {
            /**
             * Clicks go to the listener when there is one and do nothing otherwise.
             */
            override fun onClick(view: View) = onClickListener?.onClick(view) ?: Unit

            override fun updateDrawState(textPaint: TextPaint) {
                // super applies the default link style first, and the colour resource then
                // replaces only its colour and keeps the underline.
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(context, color)
            }
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token is taken from
     * the focused view.
     */
    fun hideKeyboard(activity: AppCompatActivity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard(activity: AppCompatActivity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks for the keyboard without forcing it, and there is no effect without a
            // focused view.
            imm.showSoftInput(view, 0)
        }
    }

    fun isValidPhone(phone: String): Phonenumber.PhoneNumber? {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // "UA" is the default region, so a number written without a + country code is read as
            // Ukrainian.
            val parseNumber = phoneUtil.parse(phone, "UA")
            // The parsed number is returned only when the library judges it valid. An invalid
            // number or any parse exception gives null.
            if (phoneUtil.isValidNumber(parseNumber)) {
                return parseNumber
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    fun formatBirthDay(dateInMillis: Long): String {
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by dashes.
        // It uses the default locale and time zone, which LocaleUtil may have changed.
        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return apiFormat.format(Date(dateInMillis))
    }

    /**
     * Accepts word characters, dots and dashes before @, then one or more labels each ending in a
     * dot, then 2 to 4 letters in any case. A null or empty value fails before the regex runs.
     */
    fun isEmailValid(email: String?): Boolean =
            !email.isNullOrEmpty() && Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE).matcher(email).matches()

    fun isPhoneBlocked(phone: String): Boolean {
        val operatorCode: String
        try {
            // The code is the three characters at indices 4 to 6, so "+38 0441234567" yields
            // "044". Any string shorter than 7 characters counts as blocked.
            operatorCode = phone.substring(4, 7)
        } catch (e: IndexOutOfBoundsException) {
            return true
        }

        val listOfBlockedCodes = listOf("056", "062", "041", "061", "034", "045", "044", "052", "064", "033", "032", "051", "048",
                "053", "036", "069", "065", "054", "035", "031", "057", "055", "038", "047", "046", "037", "094", "092")

        // Only an exact string match with a listed code blocks the number, and every other
        // three-character value returns false.
        for (code in listOfBlockedCodes) {
            if (code == operatorCode) return true
        }
        return false
    }
}
