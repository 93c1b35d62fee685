/*
 * Pre-order record that Gson reads and Android components pass around as a Parcelable; it nests a
 * SimpleShopEntity and keeps status as a raw string.
 */
package ua.com.wl.cooperspeople.model.entities.orders

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The lint warning about a missing CREATOR is suppressed because Parcelize generates it.
 */
@Parcelize
@SuppressLint("ParcelCreator")
class PreOrderEntity(
    @SerializedName("number")
    val number: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("price_total")
    val totalPrice: Float?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("shop")
    val shop: SimpleShopEntity?,
    @SerializedName("readiness_date")
    val readinessDate: String?,
    @SerializedName("readiness_time")
    val readinessTime: String?
) : Parcelable {
    /**
     * These name the status strings, but status is a plain String, so nothing ties it to these
     * values.
     */
    companion object {
        const val OPENED = "OPENED"
        const val CONFIRMED = "CONFIRMED"
        const val REJECTED = "REJECTED"
        const val CLOSED = "CLOSED"
        const val PROCESSED = "PROCESSED"
    }
}
