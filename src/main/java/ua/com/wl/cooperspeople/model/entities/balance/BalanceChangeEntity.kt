package ua.com.wl.cooperspeople.model.entities.balance

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BalanceChangeEntity (
    @SerializedName("id") var id: Int?,
    @SerializedName("account") var name: Int?,
    @SerializedName("initial_value") var isPending: Int,
    @SerializedName("resulting_value") var address: Int?,
    @SerializedName("accounting_type") var coordinatesStr: String?,
    @SerializedName("transfer") var schedule: String?,
    @SerializedName("created_at") var cashbackPercentage: String?,
    @SerializedName("operation_type") var allowPreOrders: String?,
    @SerializedName("amount") var allowTableReservation: Int?,
    @SerializedName("comment") var thumbLogo: String?,
    @SerializedName("news_item") var thumbPhoto: BalanceNewsItemEntity?
) : Parcelable
