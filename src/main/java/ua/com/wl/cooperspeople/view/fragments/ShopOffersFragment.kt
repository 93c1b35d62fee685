/*
 * Shows a shop's offers split into rubric tabs. newInstance packs the shop id, rubric list and
 * pre-order flag into the arguments, and onCreateView reads them back. Once the view exists, one
 * tab is built per top-level rubric. Selecting a tab swaps an OffersListFragment for that rubric's
 * children into the child container through replaceFragment. When there are no rubrics, the tabs
 * and container are hidden and an error text is shown instead.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentShopOffersBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopRubricsEntity

class ShopOffersFragment : BaseFragment() {
    lateinit var fragmentShopOffersBinding: FragmentShopOffersBinding

    private var shopRubricsEntity: ShopRubricsEntity? = null
    private var shopId: String? = null
    private var allowPreOrders: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentShopOffersBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_shop_offers, container, false)

        with(fragmentShopOffersBinding) {
            setLifecycleOwner(this@ShopOffersFragment)
            // These keys must match the ones written in newInstance. Without arguments, all three
            // fields stay null and the later elvis defaults apply.
            shopRubricsEntity = arguments?.getParcelable("shopRubricsEntity")
            shopId = arguments?.getString("shopId")
            allowPreOrders = arguments?.getBoolean("allowPreOrders")

        }
        return fragmentShopOffersBinding.root
    }

    private fun setupRubricTabs() {
        // Clearing listeners and tabs first keeps repeated calls from stacking listeners or
        // duplicating tabs.
        view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout).clearOnTabSelectedListeners()
        view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout).removeAllTabs()
        // The listener is registered before any tab is added. TabLayout selects the first tab
        // added to an empty layout, so the first rubric's offers load at once.
        view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // The selected rubric's children ids are joined with dashes. For example, children
                // with ids 4 and 9 give "4-9". A missing entity or children list yields null,
                // which becomes an empty string below.
                val rubricsIds = shopRubricsEntity?.result?.get(tab?.position ?: 0)?.children?.joinToString(
                    "-"){
                    it.id.toString()
                }

                displayRubricOffersListFragment(OffersListFragment.newInstance(shopId ?: "",
                    rubricsIds ?: "", allowPreOrders ?: false))
            }

        })
        // A null entity or a null or zero count takes the error branch.
        if ((shopRubricsEntity?.count ?: 0) > 0) {
            view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout).visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.shopOffersFragmentsContainer).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.shopOffersErrorTextView).visibility = View.GONE

            // Tabs are added in result order, so a tab's position is the index used by
            // onTabSelected.
            shopRubricsEntity?.result?.forEach {
                view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout)
                    .addTab(view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout).newTab().setText(it.name))
            }
        } else {
            view!!.findViewById<TabLayout>(R.id.shopOffersTabLayout).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.shopOffersFragmentsContainer).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.shopOffersErrorTextView).text = getString(R.string.no_offers_error)
            view!!.findViewById<TextView>(R.id.shopOffersErrorTextView).visibility = View.VISIBLE
        }
    }

    private fun setupFragmentsControl() {

        childFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFragmentsControl()

        setupRubricTabs()
    }


    private fun displayRubricOffersListFragment(fragment: BaseFragment) {
        replaceFragment(fragment)
    }

    companion object {
        /**
         * The arguments are built here so onCreateView can read them back, including after the
         * fragment is recreated.
         */
        fun newInstance(shopId: String?, shopRubricsEntity: ShopRubricsEntity?, allowPreOrders: Boolean) =
            ShopOffersFragment().apply {
                val args = Bundle()
                args.putParcelable("shopRubricsEntity", shopRubricsEntity)
                args.putString("shopId", shopId)
                args.putBoolean("allowPreOrders", allowPreOrders)
                arguments = args
            }

    }

    /**
     * Builds the screen component on top of applicationComponent and injects this fragment's
     * dependencies.
     */
    override fun inject() {
        DaggerScreenComponent
                .builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }
}
