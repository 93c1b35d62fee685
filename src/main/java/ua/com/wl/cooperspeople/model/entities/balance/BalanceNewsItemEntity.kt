/*
 * Carries the nullable id and name of the news item that a balance change can reference.
 */
package ua.com.wl.cooperspeople.model.entities.balance

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BalanceNewsItemEntity (
    @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String?
) : Parcelable
