/*
 * Shows a static purchase screen by inflating its layout only. newInstance creates it without
 * arguments, and inject() is empty, so no dependencies are set on it.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.com.wl.cooperspeople.R

class MakePurchaseFragment : BaseFragment() {

    companion object {
        fun newInstance(): MakePurchaseFragment {
            return MakePurchaseFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_make_purchase, container, false)
    }

    override fun inject() {

    }

}
