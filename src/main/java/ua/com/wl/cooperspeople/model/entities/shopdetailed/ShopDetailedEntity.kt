/*
 * Carries one shop's full details as Gson reads them from JSON: contact data, web and social
 * links, photos, services, a cashback percentage, and flags for pre-orders, delivery, table
 * reservation and favorites. The @Parcelize annotation generates the Parcelable code, so the whole
 * object, including its ShopServiceEntity list, can travel in a Bundle or Intent.
 */
package ua.com.wl.cooperspeople.model.entities.shopdetailed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import ua.com.wl.cooperspeople.model.entities.shops.ShopServiceEntity
import java.util.ArrayList

/**
 * Every field except the four Boolean flags is nullable, so callers must null-check the texts,
 * coordinates string, cashback and lists, which Gson leaves null when a key is absent.
 */
@Parcelize
data class ShopDetailedEntity(
    @SerializedName("id")
    var id: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("thumb_logo")
    var thumbLogo: String?,
    @SerializedName("thumb_photo")
    var thumbPhoto: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("coordinates_str")
    var coordinatesStr: String?,
    @SerializedName("schedule")
    var schedule: String?,
    @SerializedName("link")
    var link: String?,
    @SerializedName("vk_link")
    var vkLink: String?,
    @SerializedName("fb_link")
    var fbLink: String?,
    @SerializedName("insta_link")
    var instaLink: String?,
    @SerializedName("cash_back_percentage")
    var cashbackPercentage: Double?,
    @SerializedName("thumb_photos")
    var thumbPhotos: ArrayList<String>?,
    @SerializedName("services")
    var services: ArrayList<ShopServiceEntity>?,
    @SerializedName("allow_pre_orders")
    var allowPreOrders: Boolean,
    @SerializedName("allow_pre_order_delivery")
    var allowPreOrdersDelivery: Boolean,
    @SerializedName("allow_table_reservation")
    var allowTableReservation: Boolean,
    @SerializedName("in_favorite")
    var inFavorite: Boolean
) : Parcelable
