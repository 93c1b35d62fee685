package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.com.wl.cooperspeople.R

/**
 * A page of the shop screen. It shows a static layout only, with no view model or bindings.
 */
class ShopBookingFragment : BaseFragment() {

    companion object {
        fun newInstance(): ShopBookingFragment {
            return ShopBookingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_shop_booking, container, false)
    }

    override fun inject() {

    }

}
