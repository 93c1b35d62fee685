/*
 * Holds one social network code, read by Gson from the JSON key "code" and made Parcelable by
 * Parcelize.
 */
package ua.com.wl.cooperspeople.model.entities.offerdetailed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SocNetworkEntity(
    @SerializedName("code")
    var code: String?
) : Parcelable
