/*
 * Parcelable result that Gson maps from the is_registered and registration_way JSON fields; both
 * values are nullable.
 */
package ua.com.wl.cooperspeople.model.entities.auth

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class RegCheckEntity(@SerializedName("is_registered") var isRegistered: Boolean?,
                     @SerializedName("registration_way") var regWay: String?) : Parcelable {

    /**
     * String constants that callers can compare regWay against; the class itself does not check
     * that regWay holds one of them.
     */
    companion object {
        const val STATIC_PASSWORD = "STATIC_PASSWORD"
        const val ALWAYS_SEND_SMS = "ALWAYS_SEND_SMS"
        const val BINDING_BY_LOYALTY_CARD = "BINDING_BY_LOYALTY_CARD"
    }
}
