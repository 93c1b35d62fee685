/*
 * Holds one detailed offer as Gson reads it from JSON, with each property tied by its
 * SerializedName to a snake_case key. Every property is a nullable var, so a key absent from the
 * payload leaves that property null. Callers must null-check before use. The class is Parcelable,
 * so a whole offer can be handed between Android components in a Bundle.
 */
package ua.com.wl.cooperspeople.model.entities.offerdetailed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import ua.com.wl.cooperspeople.model.entities.promo.PromoSettingsEntity

/**
 * Parcelize generates the parcel code from the primary-constructor properties. Nested
 * promoSettings and the forSharingSocialNetworks list are written too, so their element types must
 * also be parcelable for this to compile.
 */
@Parcelize
data class OfferDetailedEntity(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("trade_item")
    var tradeItem: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("thumb_image")
    var thumbImage: String?,
    @SerializedName("short_description")
    var shortDescription: String?,
    @SerializedName("price_in_bonuses")
    var priceInBonuses: Int?,
    @SerializedName("price_in_uah")
    var priceInUah: String?,
    @SerializedName("cash_back_percentage")
    var cashbackPercentage: Int?,
    @SerializedName("outcome")
    var outcome: String?,
    @SerializedName("is_promo_offer")
    var isPromoOffer: Boolean?,
    @SerializedName("promo_settings")
    var promoSettings: PromoSettingsEntity?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("ingredients")
    var ingredients: String?,
    @SerializedName("vk_link")
    var vkLink: String?,
    @SerializedName("fb_link")
    var fbLink: String?,
    @SerializedName("tags")
    var tags: String?,
    @SerializedName("gives_bonuses_per_view")
    var givesBonusesPerView: Boolean?,
    @SerializedName("per_view_amount")
    var perViewAmount: Int?,
    @SerializedName("payed_per_view")
    var payedPerView: Boolean?,
    @SerializedName("gives_bonuses_for_sharing")
    var givesBonusesForSharing: Boolean?,
    @SerializedName("for_sharing_amount")
    var forSharingAmount: Int?,
    @SerializedName("for_sharing_social_networks")
    var forSharingSocialNetworks: ArrayList<SocNetworkEntity>?,
    @SerializedName("in_favorite")
    var inFavorite: Boolean?
) : Parcelable
