/*
 * Holds one balance change record that Gson reads from snake_case JSON keys, which the app can
 * pass between Android components as a Parcelable; it may nest a news item reference.
 */
package ua.com.wl.cooperspeople.model.entities.balance

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable except initialValue, which is declared as a non-null Int.
 */
@Parcelize
data class BalanceChangeEntity (
    @SerializedName("id") var id: Int?,
    @SerializedName("account") var account: Int?,
    @SerializedName("initial_value") var initialValue: Int,
    @SerializedName("resulting_value") var resultingValue: Int?,
    @SerializedName("accounting_type") var accountingType: String?,
    @SerializedName("transfer") var transfer: String?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("operation_type") var operationType: String?,
    @SerializedName("amount") var amount: Int?,
    @SerializedName("comment") var comment: String?,
    @SerializedName("news_item") var newsItem: BalanceNewsItemEntity?
) : Parcelable
