/*
 * Shows the user's orders as a paged list with rating support, driven by an OrdersViewModel built
 * from an injected factory. onCreateView inflates the data-bound layout, and onViewCreated binds
 * the view model, sets up swipe refresh and the RecyclerView, and registers the observers once.
 * Scrolling near the end requests the next page, and each response clears or extends the orders
 * list that the adapter reads by reference. Tapping an order fetches its rate, which opens a
 * RateDialog; the dialog's result goes back through prepareToSendRate, and the new rate is written
 * into the matching row. selectedOrder carries the order across these asynchronous steps and is
 * cleared after each one.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import ua.com.wl.cooperspeople.BR
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentMyOrdersListBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.RateListener
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity
import ua.com.wl.cooperspeople.view.adapters.recyclerview.OrdersAdapter
import ua.com.wl.cooperspeople.viewmodel.OrdersViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class MyOrdersListFragment: BaseFragment() {

    companion object {
        fun newInstance() = MyOrdersListFragment()
    }

    lateinit var binding: FragmentMyOrdersListBinding

    private lateinit var viewModel: OrdersViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var adapter: OrdersAdapter

    private var layoutManager: LinearLayoutManager? = null

    /**
     * The adapter holds this same instance, so it is only cleared and appended to, never
     * reassigned, or the adapter would keep showing a stale list.
     */
    private var orders: ArrayList<OrderEntity> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_orders_list, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment rather than its view, so the same view model and its LiveData
        // survive view recreation; viewModelFactory must already be injected here or the lateinit
        // access throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel::class.java)

        // generated id of the layout's view model binding variable
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        setupSwipeRefresh()
        setupRecyclerView()
        // The observers belong to this fragment, which outlives its view, and look the view up when
        // they fire; registered again for a new view, each page would be appended twice.
        if (!viewModel.ordersResponse.hasObservers()) setupViewModelCallbacks()
    }


    private fun setupSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.ordersSwipeRefresh)
            .setColorSchemeResources(R.color.dark_blue, R.color.red, R.color.gray)
    }


    private fun setupRecyclerView() {
        adapter.orders = orders
        adapter.recyclerOnClickListener = object: RecyclerOnClickListener {
            override fun onItemClicked(position: Int) {
                val order = orders[position]
                // Set before the request so the orderRate observer knows which order the returned
                // rate belongs to.
                viewModel.selectedOrder.value = order

                viewModel.getOrderRate(order.id)
            }
        }

        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.ordersRV).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.ordersRV).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.ordersRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // load the next page once fewer than half a page of items remain below the last visible one
                if (adapter.itemCount > 0 && viewModel.nextPageUrl.value != null && viewModel.inProgress.value != true) {
                    // With 20 items, 10 on the last page and the last visible position at 16, 20 -
                    // 16 = 4 < 5 and the next page loads; at position 12, 8 is not below 5. If
                    // itemsCountOnLastPage is null, the threshold is 0 and nothing loads.
                    if (adapter.itemCount - (layoutManager?.findLastVisibleItemPosition() ?: 0) < (viewModel.itemsCountOnLastPage.value ?: 0) / 2) {
                        viewModel.getOrders(viewModel.nextPageUrl.value as String)
                        // Cleared at once so the scroll events that follow skip this branch
                        // instead of requesting the same page again before inProgress turns true.
                        viewModel.nextPageUrl.value = null
                    }
                }
            }
        })
    }


    /**
     * Sets selectedOrder again because the orderRate observer clears it after opening the dialog,
     * and the updatedOrderRate observer needs it to find the row.
     */
    internal fun prepareToSendRate(orderEntity: OrderEntity, rateValue: Int, comment: String) {
        viewModel.selectedOrder.value = orderEntity
        viewModel.updateOrderRate(orderEntity.id, rateValue, comment)
    }


    private fun setupViewModelCallbacks() {
        viewModel.ordersResponse.observe(this, Observer { ordersResponse ->
            if ((ordersResponse?.count ?: 0) == 0) {
                requireView().findViewById<RecyclerView>(R.id.ordersRV).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.emptyOrderPlaceholderLayout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.ordersRV).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.emptyOrderPlaceholderLayout).visibility = View.GONE

                ordersResponse?.let {
                    // needToRefresh marks a response that replaces the list instead of extending
                    // it with another page.
                    if (viewModel.needToRefresh.value == true)
                        orders.clear()

                    orders.addAll(ordersResponse.results ?: ArrayList())
                    adapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.orderRate.observe(this, Observer { rateResponse ->
            rateResponse?.let {
                viewModel.selectedOrder.value?.let { orderEntity ->
                    val rateDialog = RateDialog.newInstance(orderEntity, rateResponse)
                    rateDialog.rateListener = object: RateListener {
                        override fun onRateReadyToAdd(rateValue: Int, comment: String) {
                            prepareToSendRate(orderEntity, rateValue, comment)
                        }
                    }
                    rateDialog.show(childFragmentManager,"RateDialog")

                    // Both values are reset after showing, so a LiveData redelivering its last
                    // value on reactivation does not open the dialog twice.
                    viewModel.selectedOrder.value = null
                    viewModel.orderRate.value = null
                }
            }
        })

        viewModel.updatedOrderRate.observe(this, Observer { rate ->
            rate?.let {
                viewModel.selectedOrder.value?.let { order ->
                    val position = orders.indexOfFirst { it.id == order.id }
                    orders[position].rateValue = rate.value
                    adapter.notifyItemChanged(position)

                    viewModel.selectedOrder.value = null
                    viewModel.updatedOrderRate.value = null
                }
            }
        })

        viewModel.error.observe(this, Observer { error ->
            error?.let {
                requireView().findViewById<RecyclerView>(R.id.ordersRV).visibility = View.GONE

                // A CONNECTION_ERROR type gets its own message; otherwise the request-error text
                // is used, with the code appended unless it is 0, for example the text followed by
                // " 500".
                showLongToast(when {
                    it.type == "CONNECTION_ERROR" -> getString(R.string.connection_error)
                    it.code == 0 -> getString(R.string.request_error)
                    else -> getString(R.string.request_error) + " " + error.code
                })
            }
        })
    }


    override fun inject() {
        DaggerScreenComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
    }

}
