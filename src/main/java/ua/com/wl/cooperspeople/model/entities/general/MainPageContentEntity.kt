package ua.com.wl.cooperspeople.model.entities.general

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity
import ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity

/**
 *
 * Main page content entity
 *
 */
@Parcelize
data class MainPageContentEntity(var news: ArrayList<NewItemEntity>,
                                 val shopsGeneral: ArrayList<ShopItemEntity>,
                                 val shopsPending: ArrayList<ShopItemEntity>) : Parcelable
