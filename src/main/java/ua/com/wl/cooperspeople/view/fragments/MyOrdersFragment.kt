/*
 * Shows a ViewPager of pages from OffersPagerAdapter, with a TabLayout bound to it, both taken
 * from fragment_my_orders. onCreateView inflates the layout without attaching it. inject builds a
 * ScreenComponent over the application component and injects this fragment.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.view.adapters.viewpager.OffersPagerAdapter

/**
 * Hosts the pre-orders and orders pages under its own tabs, so MainActivity hides the toolbar
 * shadow for it.
 */
class MyOrdersFragment : BaseFragment() {

    companion object {
        fun newInstance(): MyOrdersFragment {
            return MyOrdersFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_my_orders, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.myOrdersViewPager)
        // childFragmentManager keeps the pages' fragments owned by this fragment. context!! throws
        // if the fragment has no context.
        viewPager.adapter = OffersPagerAdapter(context!!, childFragmentManager)
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        view.findViewById<TabLayout>(R.id.myOrdersTabLayout).setupWithViewPager(viewPager)
        return view
    }

    override fun inject() {
        DaggerScreenComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }

}
