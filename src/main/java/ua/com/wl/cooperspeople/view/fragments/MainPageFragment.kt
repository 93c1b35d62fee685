/*
 * Shows the main page content in a vertical RecyclerView, and swaps it for an error text when the
 * view model reports a failed request. onCreateView inflates the data-binding layout.
 * onViewCreated then gets the view model, binds it to the layout, and runs the swipe-refresh, list
 * and observer setup in that order. The adapter and the fragment share one mutable list. The
 * observers refill that list in place, and the click listeners read from it to open the shop or
 * news detail activity.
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

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_main_page.view.*

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentMainPageBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.general.MainPageItemEntity
import ua.com.wl.cooperspeople.utils.extensions.getScreenWidth
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity
import ua.com.wl.cooperspeople.view.adapters.recyclerview.MainPageAdapter
import ua.com.wl.cooperspeople.viewmodel.MainPageViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

/**
 * Observers are registered against the view's lifecycle, and every setup step reads the
 * view through view!!, so this only works from onViewCreated onward.
 */
class MainPageFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    lateinit var mainPageViewModel: MainPageViewModel

    lateinit var fragmentMainPageBinding: FragmentMainPageBinding

    @Inject lateinit var mainPageAdapter: MainPageAdapter

    /**
     * This same instance is handed to the adapter, so changes made here are what the adapter
     * shows. It stays null until setupRecyclerView runs.
     */
    private var mainItemsList: ArrayList<MainPageItemEntity>? = null

    private var layoutManager: LinearLayoutManager? = null

    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager

    companion object {
        fun newInstance(): MainPageFragment {
            return MainPageFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentMainPageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_page, container, false)
        // Lets LiveData used in the layout's binding expressions refresh the views on their own.
        fragmentMainPageBinding.lifecycleOwner = this
        return fragmentMainPageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the same view model instance comes back when the view is
        // recreated.
        mainPageViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainPageViewModel::class.java)

        fragmentMainPageBinding.mainPageViewModel = mainPageViewModel

        setupSwipeRefresh()
        setupRecyclerView()
        setupViewModelCallbacks()
    }

    private fun setupRecyclerView() {
        mainItemsList = ArrayList()
        mainPageAdapter.mainPageItems = mainItemsList
        // Falls back to 0 when the fragment is not attached to an activity.
        mainPageAdapter.screenWidth = activity?.getScreenWidth() ?: 0

        mainPageAdapter.shopsItemClickListener = object : RecyclerOnClickListener {
            override fun onItemClicked(position: Int) {
                val shopIntent = Intent(activity, ShopFinalActivity::class.java)
                // Here position indexes the whole main page list, and the shop id comes from that
                // item's shopGeneral. If any link is null, the extra is put as null.
                shopIntent.putExtra(ShopFinalActivity.shopIdKey, mainItemsList?.get(position)?.shopGeneral?.id)
                startActivity(shopIntent)
            }
        }

        // News entries are held by the first main page item
        mainPageAdapter.newsItemClickListener = object : RecyclerOnClickListener {
            override fun onItemClicked(position: Int) {
                val newsIntent = Intent(activity, NewsFinalActivity::class.java)
                // Here position indexes the news list of item 0, not the main page list. For
                // example, position 2 opens the third news entry of the first item.
                newsIntent.putExtra(NewsFinalActivity.newIdKey, mainItemsList?.get(0)?.news?.get(position)?.id)
                startActivity(newsIntent)
            }
        }

        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        view!!.mainRecyclerView.adapter = mainPageAdapter
        view!!.mainRecyclerView.layoutManager = layoutManager
    }

    private fun setupViewModelCallbacks() {
        mainPageViewModel.mainPageContentList.observe(viewLifecycleOwner, Observer<ArrayList<MainPageItemEntity>> { mainPageItems ->
            view!!.mainRecyclerView.visibility = View.VISIBLE
            view!!.mainErrorText.visibility = View.GONE

            // Refills the shared list in place rather than replacing it, so the adapter's
            // reference stays valid.
            mainItemsList?.clear()
            mainItemsList?.addAll(mainPageItems)
            mainPageAdapter.notifyDataSetChanged()
        })

        mainPageViewModel.error.observe(viewLifecycleOwner, Observer<RequestError> { requestError ->
            if (requestError != null) {
                view!!.mainRecyclerView.visibility = View.GONE
                view!!.mainErrorText.visibility = View.VISIBLE
                // The connection type is checked first. A code of 0 gives the plain request
                // message, and any other code is appended after a space, for example code 500
                // gives the request_error text followed by " 500".
                view!!.mainErrorText.text = when {
                    requestError.type == "CONNECTION_ERROR" -> getString(R.string.connection_error)
                    requestError.code == 0 -> getString(R.string.request_error)
                    else -> getString(R.string.request_error) + " " + requestError.code
                }
            }
        })
    }

    private fun setupSwipeRefresh() {
        view!!.mainSwipeRefresh.setColorSchemeResources(R.color.dark_blue, R.color.red, R.color.gray)
    }

    override fun inject() {
        // Builds the screen component on top of applicationComponent, which fills this fragment's
        // @Inject fields.
        DaggerScreenComponent.builder().applicationComponent(applicationComponent).build().inject(this)
    }
}
