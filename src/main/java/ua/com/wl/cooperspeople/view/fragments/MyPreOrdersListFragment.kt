/*
 * Shows the user's pre-orders in a paged list that loads more as the user scrolls. It inflates a
 * data-bound layout, gets a fragment-scoped PreOrdersViewModel from the injected factory and binds
 * it to the layout. When the user scrolls near the end, the scroll listener asks the view model
 * for the page at nextPageUrl. The preOrdersResponse observer then adds that page's non-"CLOSED"
 * results to a list the adapter shares, and the error observer swaps the list for an error text
 * and a toast. The view model must be assigned in onViewCreated before the scroll listener or the
 * observers run.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import ua.com.wl.cooperspeople.BR
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentMyPreordersListBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.orders.PreOrderEntity
import ua.com.wl.cooperspeople.view.adapters.recyclerview.PreOrdersAdapter
import ua.com.wl.cooperspeople.viewmodel.PreOrdersViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class MyPreOrdersListFragment : BaseFragment() {

    lateinit var binding: FragmentMyPreordersListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: PreOrdersViewModel

    @Inject
    lateinit var adapter: PreOrdersAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The adapter is given this same list object, so adding to it or clearing it and then calling
     * notifyDataSetChanged updates the rows; the list lives as long as the fragment, not its view.
     */
    private var preOrders = ArrayList<PreOrderEntity>()

    /**
     * Fills viewModelFactory and adapter from a screen component built on applicationComponent;
     * both must be set before onViewCreated reads them.
     */
    override fun inject() {
        DaggerScreenComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_my_preorders_list,
                container,
                false
        )

        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the fragment keeps the view model and its LiveData across view recreation,
        // which the hasObservers check below relies on.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PreOrdersViewModel::class.java)
        // BR.viewModel is the generated binding id of the view model variable
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        setupSwipeRefresh()
        setupRecyclerView()
        // The observers belong to this fragment, which outlives its view, and look the view up when
        // they fire; registered again for a new view, each page would be appended twice.
        if (!viewModel.preOrdersResponse.hasObservers()) setupViewModelCallbacks()
    }

    private fun setupSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.preOrdersSwipeRefresh)
                .setColorSchemeResources(
                        R.color.dark_blue,
                        R.color.red,
                        R.color.gray
                )
    }

    private fun setupRecyclerView() {
        adapter.preOrders = preOrders
        adapter.recyclerOnClickListener = object : RecyclerOnClickListener {
            override fun onItemClicked(position: Int) {

            }
        }

        // Kept in a field so the scroll listener can ask it for the last visible position.
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.preOrdersRV).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.preOrdersRV).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.preOrdersRV)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // A null inProgress counts as idle. Example: with 10 items on the last
                        // page, the threshold is 5. With 20 items and the last visible position at
                        // 12, the gap is 8 and nothing loads; at 16 the gap is 4 and the next page
                        // loads. If the page count is null, 0 or 1, the threshold is 0 and no load
                        // is triggered.
                        if (adapter.itemCount > 0
                                && viewModel.nextPageUrl.value != null
                                && viewModel.inProgress.value != true) {
                            // Load the next page once fewer than half a page of items remain below the last visible one
                            if (adapter.itemCount - (layoutManager?.findLastVisibleItemPosition()
                                            ?: 0)
                                    < (viewModel.itemsCountOnLastPage.value ?: 0) / 2
                            ) {

                                viewModel.getPreOrders(viewModel.nextPageUrl.value)
                                // Clearing the URL right after the request keeps later scroll
                                // events from asking for the same page again, because the guard
                                // above fails until nextPageUrl is non-null again.
                                viewModel.nextPageUrl.value = null
                            }
                        }
                    }
                })
    }

    private fun setupViewModelCallbacks() {
        viewModel.preOrdersResponse.observe(this, Observer { response ->
            requireView().findViewById<TextView>(R.id.preOrdersErrorText).visibility = View.GONE
            // Elvis binds tighter than ==, so a null response or a count of 0 shows the empty
            // placeholder; the earlier list items are not cleared then.
            if (response?.count ?: 0 == 0) {
                requireView().findViewById<RecyclerView>(R.id.preOrdersRV).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.emptyPreOrderPlaceholderLayout).visibility =
                        View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.preOrdersRV).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.emptyPreOrderPlaceholderLayout).visibility =
                        View.GONE

                if (response != null) {
                    // When the view model flags a refresh, the page replaces the list instead of
                    // being appended to it.
                    if (viewModel.needToRefresh.value == true) {
                        preOrders.clear()
                    }

                    // Null results add nothing, and filtering can make a page add fewer rows than
                    // it holds.
                    preOrders.addAll(
                            response.results?.filter { it.status != "CLOSED" }
                                    ?: ArrayList()
                    )
                    adapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.error.observe(this, Observer { error ->
            if (error != null) {
                requireView().findViewById<RecyclerView>(R.id.preOrdersRV).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.preOrdersErrorText).visibility =
                        View.VISIBLE
                // For a non-connection error, a code of 0 shows only the request error text; a
                // code such as 500 is appended as "<request error> 500".
                showLongToast(
                        if (error.type == "CONNECTION_ERROR")
                            getString(R.string.connection_error)
                        else
                            when (error.code) {
                                0 -> getString(R.string.request_error)
                                else -> "${getString(R.string.request_error)} ${error.code}"
                            }
                )
            }
        })
    }

    companion object {
        /**
         * Creates the fragment with no arguments Bundle.
         */
        fun newInstance() = MyPreOrdersListFragment()
    }
}
