/*
 * Holds one news item as Gson reads it from a JSON object, with each property bound to the key
 * named in its SerializedName, and passes it between Android components as a Parcelable.
 */
package ua.com.wl.cooperspeople.model.entities.news

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel writing and the CREATOR from the constructor properties, so any
 * property added here must be of a type it can write; amounts are kept as received, perViewAmount
 * as text and forSharingAmount as a nullable number.
 */
@Parcelize
data class NewFullEntity(
    @SerializedName("id")
    var id: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("thumb_image")
    var thumbImage: String?,
    @SerializedName("short_description")
    var shortDescription: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("publication_start_datetime")
    var publicationStart: String?,
    @SerializedName("publication_end_date")
    var publicationEnd: String?,
    @SerializedName("in_favorite")
    var isFavorite: Boolean,
    @SerializedName("gives_bonuses_for_sharing")
    var bonusesForSharing: Boolean,
    @SerializedName("gives_bonuses_per_view")
    var bonusesPerView: Boolean,
    @SerializedName("per_view_amount")
    var perViewAmount: String?,
    @SerializedName("payed_per_view")
    var payedPerView: Boolean,
    @SerializedName("is_promo_news_item")
    var isPromoNew: String?,
    @SerializedName("for_sharing_social_networks")
    var forSharingSocNetworks: ArrayList<NewsCode>,
    @SerializedName("for_sharing_amount")
    var forSharingAmount: Int?,
    @SerializedName("payed_for_sharing_social_networks")
    var payedForSharingSocNetworks: ArrayList<String>
) : Parcelable
