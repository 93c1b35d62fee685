/*
 * Gson-mapped promotion parameters, one nullable String per JSON key, marked Parcelable so an
 * instance can be put into an Android Bundle or Intent.
 */
package ua.com.wl.cooperspeople.model.entities.promo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromoParamsEntity(
    @SerializedName("discount_size") var discountSize: String?,
    @SerializedName("discount_price") var discountPrice: String?,
    @SerializedName("sale_price") var salePrice: String?,
    @SerializedName("gift_name") var giftName: String?,
    @SerializedName("event_price") var eventPrice: String?,
    @SerializedName("event_place") var eventPlace: String?,
    @SerializedName("exclusive_cash_back_size") var exclusiveCashBackSize: String?
) : Parcelable
