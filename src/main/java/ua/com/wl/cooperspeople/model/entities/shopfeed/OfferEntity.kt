/*
 * Holds one shop-feed offer read from JSON by Gson, with its prices, cashback and outcome kept as
 * strings and optional promo settings, and passable between Android components as a Parcelable.
 */
package ua.com.wl.cooperspeople.model.entities.shopfeed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import ua.com.wl.cooperspeople.model.entities.promo.PromoSettingsEntity

/**
 * Parcelize generates the parcel writing and reading code from this constructor, so any field
 * added here is parcelled too.
 */
@Parcelize
data class OfferEntity(
    @SerializedName("id") var id: String?,
    @SerializedName("trade_item") var tradeItem: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("thumb_image") var thumbImage: String?,
    @SerializedName("short_description") var shortDescription: String?,
    @SerializedName("price_in_bonuses") var priceInBonuses: String?,
    @SerializedName("price_in_uah") var priceInUah: String?,
    @SerializedName("cash_back_percentage") var cashbackPercentage: String?,
    @SerializedName("outcome") var outcome: String?,
    @SerializedName("is_promo_offer") var isPromoOffer: Boolean?,
    @SerializedName("promo_settings") var promoSettings: PromoSettingsEntity?,
    @SerializedName("in_favorite") var inFavorite: Boolean?
) : Parcelable
