/*
 * Parcelable error record pairing a free-form type string with a numeric code that defaults to 0.
 */
package ua.com.wl.cooperspeople.model.entities.errors

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * Request error entity
 *
 */
@Parcelize
class RequestError(var type: String, var code: Int = 0) : Parcelable {

    /**
     * type is a plain String and accepts any value; these constants give named values that can be
     * passed as type.
     */
    companion object {
        const val REQUEST_ERROR = "REQUEST_ERROR"
        const val CONNECTION_ERROR = "CONNECTION_ERROR"
        const val UNKNOWN_ERROR = "UNKNOWN_ERROR"

        const val WRONG_PASSWORD = "WRONG_PASSWORD"
        const val REGISTER_FAILED = "REGISTER_FAILED"
        const val SIGN_UP_FAILED = "SIGN_UP_FAILED"
        const val SMS_SEND_FAILED = "SMS_SEND_FAILED"
        const val INVALID_REF_CODE = "INVALID_REF_CODE"

        const val SMS_LIMIT_REACHED = "SMS_LIMIT_REACHED"
    }
}
