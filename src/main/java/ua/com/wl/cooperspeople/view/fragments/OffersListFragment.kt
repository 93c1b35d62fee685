/*
 * Shows a scrollable, paged list of a shop's offers and opens the offer's detail screen when a row
 * is tapped. The arguments packed by newInstance are read in onCreateView and copied onto the
 * injected ViewModelFactory before the view model is requested in onViewCreated. The adapter holds
 * the same list object as offersList, so the shopOffers observer edits that list and then calls
 * notifyDataSetChanged. A scroll listener asks the view model for the next page, and the error
 * observer swaps the list for a message.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_offers_list.view.*

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentOffersListBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse
import ua.com.wl.cooperspeople.model.entities.shopfeed.OfferEntity
import ua.com.wl.cooperspeople.utils.extensions.getScreenWidth
import ua.com.wl.cooperspeople.view.activities.OffersFinalActivity
import ua.com.wl.cooperspeople.view.adapters.recyclerview.OffersAdapter
import ua.com.wl.cooperspeople.viewmodel.OffersListViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class OffersListFragment : BaseFragment(), RecyclerOnClickListener {

    /**
     * These three stay null until onCreateView reads them from the fragment arguments.
     */
    private var shopId: String? = null
    private var rubricIds: String? = null
    private var allowPreOrders: Boolean? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var offersListViewModel: OffersListViewModel

    lateinit var fragmentOffersListBinding: FragmentOffersListBinding

    @Inject
    lateinit var offersAdapter: OffersAdapter
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Created in setupRecyclerView and given to the adapter as the same object, so items added
     * here appear after notifyDataSetChanged.
     */
    private var offersList: ArrayList<OfferEntity>? = null


    companion object {
        /**
         * The bundle keys must match the ones read in onCreateView, or those fields stay null or
         * false.
         */
        fun newInstance(shopId: String, rubricIds: String, allowPreOrders: Boolean): OffersListFragment {
            val fragment = OffersListFragment()
            val bundle = Bundle().apply {
                putString("shopId", shopId)
                putString("rubricIds", rubricIds)
                putBoolean("allowPreOrders", allowPreOrders)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun inject() {
        DaggerScreenComponent.builder().applicationComponent(applicationComponent).build().inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        fragmentOffersListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers_list, container, false)
        fragmentOffersListBinding.lifecycleOwner = this

        shopId = arguments?.getString("shopId", null)
        rubricIds = arguments?.getString("rubricIds", null)
        // Falls back to false when the key is missing, but stays null if the fragment has no
        // arguments at all.
        allowPreOrders = arguments?.getBoolean("allowPreOrders", false)

        return fragmentOffersListBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set on the factory before ViewModelProviders.of, so the values are in place when the
        // factory is asked for the view model.
        viewModelFactory.shopId = shopId
        viewModelFactory.rubricIds = rubricIds

        offersListViewModel = ViewModelProviders.of(this, viewModelFactory)[OffersListViewModel::class.java]
        fragmentOffersListBinding.offersListViewModel = offersListViewModel

        // setupRecyclerView runs before setupViewModelCallbacks, so offersList and the adapter
        // exist before any data can arrive.
        setupSwipeRefresh()
        setupRecyclerView()
        setupViewModelCallbacks()
    }


    private fun setupSwipeRefresh() {
        view!!.offersListSwipeRefresh.setColorSchemeResources(R.color.dark_blue, R.color.red, R.color.gray)
    }


    private fun setupRecyclerView() {
        offersList = ArrayList()
        offersAdapter.offersItems = offersList
        offersAdapter.recyclerOnClickListener = this
        offersAdapter.allowPreOrders = allowPreOrders
        // Falls back to 0 when the fragment has no activity.
        offersAdapter.screenWidth = activity?.getScreenWidth() ?: 0

        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        view!!.offersRecyclerView.adapter = offersAdapter
        view!!.offersRecyclerView.layoutManager = layoutManager

        // Load the next page once the remaining items drop to half of the last page's size
        view!!.offersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only pages when the list is not empty, a next page URL is known and no request
                // is running.
                if (offersAdapter.itemCount > 0 && offersListViewModel.nextPageUrl.value != null && offersListViewModel.inProgress.value != true) {
                    // For example, with 40 items, the last visible position at 31 and 20 items on
                    // the last page, 40 - 31 = 9 is at most 20 / 2 = 10, so the next page is
                    // requested.
                    if (offersAdapter.itemCount - (layoutManager?.findLastVisibleItemPosition() ?: 0) <= (offersListViewModel.itemsCountOnLastPage.value ?: 0) / 2) {
                        offersListViewModel.getShopOffersList(offersListViewModel.nextPageUrl.value)
                        // Clearing the URL stops later scroll events from sending the same request
                        // again before a new URL is set.
                        offersListViewModel.nextPageUrl.value = null
                    }
                }
            }
        })
    }


    private fun setupViewModelCallbacks() {
        offersListViewModel.shopOffers.observe(
            viewLifecycleOwner, Observer { entity ->
                view!!.offersRecyclerView.visibility = View.VISIBLE
                view!!.offersListErrorText.visibility = View.GONE

                if (entity != null) {
                    // When needToRefresh is true, the old items are dropped so the response
                    // replaces the list instead of being appended to it.
                    if (offersListViewModel.needToRefresh.value == true) offersList?.clear()
                    // A null results list adds nothing, but the adapter is still notified.
                    offersList?.addAll(entity.results ?: arrayListOf())
                    offersAdapter.notifyDataSetChanged()
                }
            })

        offersListViewModel.error.observe(
            viewLifecycleOwner, Observer { e ->
                if (e != null) {
                    view!!.offersRecyclerView.visibility = View.GONE
                    view!!.offersListErrorText.visibility = View.VISIBLE
                    // A CONNECTION_ERROR type takes priority over any code. A code of 0 gives the
                    // plain request error, and a not-found code gives the no-offers message. Any
                    // other code is appended to the request error, for example 500 becomes the
                    // request error text followed by " 500".
                    view!!.offersListErrorText.text =
                        if (e.type == "CONNECTION_ERROR") getString(R.string.connection_error)
                        else {
                            when (e.code) {
                                0 -> getString(R.string.request_error)
                                ErrorResponse.ERROR_CODE_HTTP_NOT_FOUND -> getString(R.string.no_offers_error)
                                else -> getString(R.string.request_error) + " " + e.code
                            }
                        }
                }
            })
    }


    override fun onItemClicked(position: Int) {
        val intent = Intent(activity, OffersFinalActivity::class.java)
        intent.apply {
            // The position indexes offersList, which is the adapter's own list, so it matches the
            // tapped row.
            putExtra(OffersFinalActivity.offerIdKey, offersList?.get(position)?.id)
            putExtra(OffersFinalActivity.allowPreOrdersKey, allowPreOrders)
        }
        startActivity(intent)
    }
}
