/*
 * Parcelable Gson model of one page of shops: a count kept as a String, next and previous values,
 * and a nullable list of ShopResultEntity results, all nullable.
 */
package ua.com.wl.cooperspeople.model.entities.shops

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import java.util.ArrayList

@Parcelize
data class ShopsResponseEntity(@SerializedName("count") var count: String?,
                               @SerializedName("next") var next: String?,
                               @SerializedName("previous") var previous: String?,
                               @SerializedName("results") var results: ArrayList<ShopResultEntity>?) : Parcelable
