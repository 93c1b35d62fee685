/*
 * Wraps a Gson-parsed total count and list of shop rubrics as a Parcelable; either field stays
 * null when absent.
 */
package ua.com.wl.cooperspeople.model.entities.shopdetailed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShopRubricsEntity (
    @SerializedName("count")  var count: Int?,
    @SerializedName("result") var result: ArrayList<ShopRubricEntity>?
) : Parcelable
