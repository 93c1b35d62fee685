package ua.com.wl.cooperspeople.model.entities.shopdetailed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson fills fields by reflection, so children is null when the JSON omits it.
 */
@Parcelize
data class ShopRubricEntity (
    @SerializedName("count")  var count: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("id")  var id: String?,
    @SerializedName("children") var children: ArrayList<ChildRubricEntity>?
) : Parcelable
