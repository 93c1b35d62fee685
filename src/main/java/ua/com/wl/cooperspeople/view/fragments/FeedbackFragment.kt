/*
 * Displays the static feedback layout with no further behavior; calling super.onCreateView first
 * lets BaseFragment run inject().
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.com.wl.cooperspeople.R

class FeedbackFragment: BaseFragment() {

    companion object {
        fun newInstance() = FeedbackFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    /**
     * Nothing to inject; the body stays empty to satisfy BaseFragment.
     */
    override fun inject() {
    }

}
