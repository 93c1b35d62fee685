/*
 * Parcelable Gson model of one shop service, holding a nullable thumbnail icon value and name read
 * from JSON.
 */
package ua.com.wl.cooperspeople.model.entities.shops

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShopServiceEntity(@SerializedName("thumb_icon") var thumbIcon: String?,
                             @SerializedName("name") var name: String?) : Parcelable
