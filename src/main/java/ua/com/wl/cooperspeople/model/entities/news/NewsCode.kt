package ua.com.wl.cooperspeople.model.entities.news

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A social network code that a news item can be shared to.
 */
@Parcelize
data class NewsCode(
    @SerializedName("code")
    var code: String?
) : Parcelable
