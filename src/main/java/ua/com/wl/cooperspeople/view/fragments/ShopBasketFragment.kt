package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.com.wl.cooperspeople.R

/**
 * A page of the shop screen. It shows a static layout only, with no view model or bindings.
 */
class ShopBasketFragment : BaseFragment() {

    companion object {
        fun newInstance(): ShopBasketFragment {
            return ShopBasketFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_shop_basket, container, false)
    }

    override fun inject() {

    }

}
