/*
 * Parcelable Gson target for a rating reply: the rated order under "order" as a SimpleOrderEntity,
 * plus value and comment.
 */
package ua.com.wl.cooperspeople.model.entities.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class RateResponse(
    @SerializedName("order")
    val simpleOrderEntity: SimpleOrderEntity,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("comment")
    val comment: String?
) : Parcelable
