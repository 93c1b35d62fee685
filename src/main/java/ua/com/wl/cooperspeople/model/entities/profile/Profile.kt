/*
 * Represents the user's profile as Gson maps it from JSON, including city, balance, codes and
 * balance history. It adds helpers that turn raw fields into display values. The birth date
 * arrives as a yyyy-MM-dd string and is parsed again on each call using the device's default
 * locale. A failed parse gives null or zero instead of throwing. The name, city and email helpers
 * return empty or null fallbacks, so callers get one simple absent case.
 */
package ua.com.wl.cooperspeople.model.entities.profile

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import ua.com.wl.cooperspeople.model.entities.cities.CityEntity

class Profile(
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("patronymic")
        val patronymic: String? = null,
        @SerializedName("gender")
        var gender: String? = null,
        @SerializedName("birth_date")
        val birthDate: String? = null,
        @SerializedName("mobile_phone")
        val mobilePhone: String? = null,
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("timezone")
        private val timezone: String? = null,
        @SerializedName("city")
        var city: CityEntity? = null,
        @SerializedName("balance")
        var balance: Int? = null,
        @SerializedName("qr_code")
        var qrCode: String? = null,
        @SerializedName("referral_code")
        var referralCode: String? = null,
        @SerializedName("invite_code")
        var inviteCode: String? = null,
        @SerializedName("balance_changes")
        var balanceChanges: List<BalanceChange> = ArrayList(),
        @SerializedName("is_email_confirmed")
        val isEmailConfirmed: Boolean = false
) {
    /**
     * Example: "1990-03-05" becomes "05 March 1990" in an English locale. A null or unparseable
     * birthDate is caught and gives null.
     */
    fun formattedBirthDate(): String? {
        val oldFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            val date = oldFormat.parse(birthDate)
            val newFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            newFormat.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gives the start of the birth date in the default time zone as epoch milliseconds. It returns
     * 0 when birthDate is missing or cannot be parsed.
     */
    fun birthDateInMillis(): Long {
        val formatBirthDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var birthDateInMillis: Long = 0
        try {
            val date = formatBirthDate.parse(birthDate)
            birthDateInMillis = date.time
        } catch (e: Exception) {
        }
        return birthDateInMillis
    }

    /**
     * Joins the first name, last name and patronymic in that order, skipping nulls. The trim drops
     * the trailing space, so all nulls give an empty string.
     */
    fun fullName(): String {
        val sb = StringBuilder()
        if (firstName != null)
            sb.append("$firstName ")

        if (lastName != null)
            sb.append("$lastName ")

        if (patronymic != null)
            sb.append("$patronymic ")

        return sb.toString().trim { it <= ' ' }
    }

    /**
     * Falls back to an empty string when the city, its name, or the name's text is missing.
     */
    fun cityName(): String = if (city != null && city!!.name != null && city!!.name!!.isNotEmpty()) city!!.name!! else ""

    /**
     * Gives the same result as formattedBirthDate, parsing and formatting anew on its own.
     */
    fun getFormattedBirthDate(): String? {
        val oldFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            val date = oldFormat.parse(birthDate)
            val newFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            newFormat.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True only for a non-blank invite code, so a code made only of whitespace counts as not
     * invited.
     */
    val isInvited: Boolean get() {
        return if (inviteCode != null) inviteCode!!.trim { it <= ' ' }.isNotEmpty() else false
    }

    /**
     * Maps an empty email to null, so callers only handle one absent case.
     */
    fun getCheckedEmail(): String? = if (email != null && email.isNotEmpty()) email else null
}
