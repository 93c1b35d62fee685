/*
 * Gson-mapped promotion settings: the promo type, two pairs of active-period strings and a nested
 * PromoParamsEntity, all nullable and Parcelable for passing between Android components.
 */
package ua.com.wl.cooperspeople.model.entities.promo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Unlike PromoParamsEntity this is a plain class, so it has no generated equals, hashCode or copy.
 */
@Parcelize
class PromoSettingsEntity(
    @SerializedName("promo_type") var promoType: String?,
    @SerializedName("active_since") var activeSince: String?,
    @SerializedName("active_until") var activeUntil: String?,
    @SerializedName("active_from") var activeFrom: String?,
    @SerializedName("active_to") var activeTo: String?,
    @SerializedName("promo_params") var promoParams: PromoParamsEntity?
) : Parcelable {
    /**
     * Compile-time String constants, usable in when branches and annotations, spelling the named
     * promo types in upper case.
     */
    companion object {
        const val PROMO_TYPE_DISCOUNT = "DISCOUNT"
        const val PROMO_TYPE_SALE = "SALE"
        const val PROMO_TYPE_GIFT = "GIFT"
        const val PROMO_TYPE_EVENT = "EVENT"
        const val PROMO_TYPE_EXCLUSIVE_CASH_BACK = "EXCLUSIVE_CASH_BACK"
    }
}
