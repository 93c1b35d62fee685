package ua.com.wl.cooperspeople.model.entities.shops

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A shop of the city list. The id goes to ShopFinalActivity as a String extra; a pending shop is
 * shown after the open ones and cannot be opened.
 */
@Parcelize
data class ShopItemEntity(@SerializedName("id") var id: String?,
                          @SerializedName("name") var name: String?,
                          @SerializedName("is_pending") var isPending: Boolean,
                          @SerializedName("address") var address: String?,
                          @SerializedName("schedule") var schedule: String?,
                          @SerializedName("thumb_logo") var thumbLogo: String?) : Parcelable
