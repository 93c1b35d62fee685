/*
 * Compact shop record that Gson reads and that PreOrderEntity and SimpleOrderEntity nest;
 * Parcelize writes all five fields, including city.
 */
package ua.com.wl.cooperspeople.model.entities.orders

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import ua.com.wl.cooperspeople.model.entities.cities.CityEntity

/**
 * Parcelize needs CityEntity to be Parcelable or Serializable, and CREATOR is generated, so the
 * lint check is suppressed.
 */
@Parcelize
@SuppressLint("ParcelCreator")
class SimpleShopEntity(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumb_logo")
    val thumbLogo: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: CityEntity?
) : Parcelable
