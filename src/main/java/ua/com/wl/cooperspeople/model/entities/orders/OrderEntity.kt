package ua.com.wl.cooperspeople.model.entities.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * createdAt is read from the "changed_at" key, not "created_at". rateValue is var, so it can be
 * set after loading.
 */
@Parcelize
class OrderEntity(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("shop_thumb_logo")
    val shopThumbLogo: String?,
    @SerializedName("changed_at")
    val createdAt: String?,
    @SerializedName("price_in_bonuses_total")
    val priceInBonusesTotal: Float?,
    @SerializedName("price_in_money_total")
    val priceInMoneyTotal: Float?,
    @SerializedName("rate_value")
    var rateValue: Int?,
    @SerializedName("rs_order")
    val rsOrder: String?
) : Parcelable
