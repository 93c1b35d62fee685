package ua.com.wl.cooperspeople.model.entities.balance

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Wraps the balance_change object.
 */
@Parcelize
data class BalanceEntity (
    @SerializedName("balance_change") var balanceChange: BalanceChangeEntity?
) : Parcelable
