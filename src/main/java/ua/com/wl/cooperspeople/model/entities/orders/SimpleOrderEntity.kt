/*
 * Short order form read by Gson, with id as a string, changed_at and a nested SimpleShopEntity;
 * Parcelize makes it Parcelable.
 */
package ua.com.wl.cooperspeople.model.entities.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class SimpleOrderEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("changed_at")
    val changedAt: String?,
    @SerializedName("shop")
    val shop: SimpleShopEntity?
) : Parcelable
