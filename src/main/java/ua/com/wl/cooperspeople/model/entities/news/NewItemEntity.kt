package ua.com.wl.cooperspeople.model.entities.news

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * One news item of a feed page. The id goes to NewsFinalActivity as a String extra.
 */
@Parcelize
data class NewItemEntity(
    @SerializedName("id")
    var id: String?,
    @SerializedName("thumb_image")
    var thumbImage: String?
) : Parcelable
