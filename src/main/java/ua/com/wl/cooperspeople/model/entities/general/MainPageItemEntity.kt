package ua.com.wl.cooperspeople.model.entities.general

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity
import ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity

/**
 *
 * Main page item entity
 *
 */
@Parcelize
data class MainPageItemEntity(var news: ArrayList<NewItemEntity>?,
                              val shopGeneral: ShopItemEntity?,
                              val shopPending: ShopItemEntity?) : Parcelable
