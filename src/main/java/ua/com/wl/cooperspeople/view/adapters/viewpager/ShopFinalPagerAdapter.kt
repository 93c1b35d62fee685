/*
 * Builds one pager page per item of a navigation Menu and chooses each page's fragment from the
 * item id at that index, so the pages follow the menu's order. The shop id, detailed entity and
 * rubrics given to the constructor are passed on to the fragments that take them.
 */
package ua.com.wl.cooperspeople.view.adapters.viewpager

import android.view.Menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopRubricsEntity
import ua.com.wl.cooperspeople.utils.BottomNavigationIds
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.ShopBasketFragment
import ua.com.wl.cooperspeople.view.fragments.ShopBookingFragment
import ua.com.wl.cooperspeople.view.fragments.ShopFavouriteFragment
import ua.com.wl.cooperspeople.view.fragments.ShopInfoFragment
import ua.com.wl.cooperspeople.view.fragments.ShopOffersFragment

class ShopFinalPagerAdapter(fm: FragmentManager, val menu: Menu, val shopId: String?, val shopDetailedEntity: ShopDetailedEntity?, val shopRubricsEntity: ShopRubricsEntity?)
    : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = menu.size()

    /**
     * Any id not matched below falls back to ShopInfoFragment, which then gets shopDetailedEntity
     * even when it is null.
     */
    override fun getItem(pos: Int): Fragment = when (menu.getItem(pos).itemId) {
        // Pre-orders are allowed only when the entity is present and says so; a null entity gives
        // false.
        R.id.bottom_menu_offers -> ShopOffersFragment.newInstance(shopId, shopRubricsEntity, shopDetailedEntity?.allowPreOrders
                ?: false)
        R.id.bottom_menu_favourite -> ShopFavouriteFragment.newInstance()
        BottomNavigationIds.idNews -> NewsFragment.newInstance(shopId)
        BottomNavigationIds.idBooking -> ShopBookingFragment.newInstance()
        BottomNavigationIds.idBasket -> ShopBasketFragment.newInstance()
        else -> ShopInfoFragment.newInstance(shopDetailedEntity)
    }

}
