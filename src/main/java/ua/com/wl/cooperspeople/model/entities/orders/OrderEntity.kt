package ua.com.wl.cooperspeople.model.entities.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * changedAt is read from the "changed_at" key, as in SimpleOrderEntity. rateValue is var, so it can
 * be set after loading.
 */
@Parcelize
class OrderEntity(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("shop_thumb_logo")
    val shopThumbLogo: String?,
    @SerializedName("changed_at")
    val changedAt: String?,
    @SerializedName("price_in_bonuses_total")
    val priceInBonusesTotal: Float?,
    @SerializedName("price_in_money_total")
    val priceInMoneyTotal: Float?,
    @SerializedName("rate_value")
    var rateValue: Int?,
    @SerializedName("rs_order")
    val rsOrder: String?
) : Parcelable
