/*
 * Supplies a two-page pager: position 1 shows MyOrdersListFragment, titled with orders_title. Any
 * other position, in practice 0, shows MyPreOrdersListFragment with pre_orders_title.
 */
package ua.com.wl.cooperspeople.view.adapters.viewpager

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.view.fragments.BaseFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersListFragment
import ua.com.wl.cooperspeople.view.fragments.MyPreOrdersListFragment

class OffersPagerAdapter(val context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(pos: Int): BaseFragment = when (pos) {
        1 -> MyOrdersListFragment.newInstance()
        else -> MyPreOrdersListFragment.newInstance()
    }

    /**
     * Uses the same position mapping as getItem, so each tab title matches its fragment.
     */
    override fun getPageTitle(pos: Int): CharSequence? = when (pos) {
        1 -> context.getString(R.string.orders_title)
        else -> context.getString(R.string.pre_orders_title)
    }

}
