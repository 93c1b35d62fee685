package ua.com.wl.cooperspeople.model.entities.shops

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import java.util.ArrayList

/**
 * One group of the city-shops list.
 */
@Parcelize
data class ShopResultEntity(@SerializedName("shops") var shops: ArrayList<ShopItemEntity>?) : Parcelable
