/*
 * Carries the QR code string from a JSON response's qr_code key.
 */
package ua.com.wl.cooperspeople.model.entities.profile

import com.google.gson.annotations.SerializedName

class QrCodeResponse(
        @SerializedName("qr_code")
        val qrCode: String
)
