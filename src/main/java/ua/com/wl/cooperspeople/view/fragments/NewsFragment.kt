/*
 * Shows a paged news list, optionally for one shop, and opens a news item's detail screen when it
 * is tapped. The shop id travels from the arguments into the view model factory, and that must
 * happen before the view model is obtained. The fragment keeps one list that it shares with the
 * adapter. The view model's response observer fills that list, a scroll listener requests the next
 * page, and an error observer swaps the list for a message. The list lives only while the view
 * exists.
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

import kotlinx.android.synthetic.main.fragment_all_news.view.*

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentAllNewsBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity
import ua.com.wl.cooperspeople.model.entities.news.NewsResponseEntity
import ua.com.wl.cooperspeople.utils.extensions.getScreenWidth
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity
import ua.com.wl.cooperspeople.view.adapters.recyclerview.NewsAdapter
import ua.com.wl.cooperspeople.viewmodel.NewsViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class NewsFragment : BaseFragment(), RecyclerOnClickListener {

    /**
     * Read back from the arguments in onCreateView; it stays null when the fragment was built with
     * the no-argument newInstance.
     */
    private var shopId: String? = null

    @Inject
    lateinit var newsAdapter: NewsAdapter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var newsViewModel: NewsViewModel
    lateinit var fragmentAllNewsBinding: FragmentAllNewsBinding
    private var layoutManager: LinearLayoutManager? = null
    /**
     * This is the same object that is assigned to newsAdapter.newsItems, so changes made here show
     * up after notifyDataSetChanged.
     */
    private var newsList: ArrayList<NewItemEntity>? = null

    companion object {

        fun newInstance(): NewsFragment =
            NewsFragment()

        /**
         * Stores the id under the "shopId" key that onCreateView reads back; a null id is stored
         * as null.
         */
        fun newInstance(shopId: String?): NewsFragment {
            val args = Bundle()
            args.putString("shopId", shopId)
            val fragment = NewsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        fragmentAllNewsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_all_news, container, false)
        fragmentAllNewsBinding.lifecycleOwner = this

        shopId = arguments?.getString("shopId", null)

        return fragmentAllNewsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is only consulted when no NewsViewModel is stored for this fragment yet, so
        // shopId has to be set before get.
        viewModelFactory.shopId = shopId
        newsViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(NewsViewModel::class.java)
        fragmentAllNewsBinding.newsViewModel = newsViewModel

        setupSwipeRefresh()
        // Must run before setupViewModelCallbacks, because the observers write into the newsList
        // this creates.
        setupRecyclerView()
        setupViewModelCallbacks()
    }

    private fun setupSwipeRefresh() {
        view!!.newsSwipeRefresh.setColorSchemeResources(
            R.color.dark_blue,
            R.color.red,
            R.color.gray)
    }

    private fun setupRecyclerView() {
        newsList = ArrayList()
        newsAdapter.newsItems = newsList
        newsAdapter.recyclerOnClickListener = this
        // Falls back to 0 when the fragment has no activity.
        newsAdapter.screenWidth = activity?.getScreenWidth() ?: 0
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        view!!.newsRecyclerView.adapter = newsAdapter
        view!!.newsRecyclerView.layoutManager = layoutManager

        // loads the next page when the end of the list comes close
        view!!.newsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: 20 items, last visible position 15 and 20 items on the last page gives
                // 20 - 15 = 5 < 10, so the next page loads. With no page size the threshold is 0,
                // and no load fires, since the difference is at least 1 whenever items exist.
                if ((newsAdapter.itemCount > 0) &&
                    (newsViewModel.nextPageUrl.value != null) &&
                    (newsViewModel.inProgress.value != true) &&
                    ((newsAdapter.itemCount - (layoutManager?.findLastVisibleItemPosition() ?: 0)) < ((newsViewModel.itemsCountOnLastPage.value ?: 0) / 2))
                ) {
                    newsViewModel.getNews(newsViewModel.nextPageUrl.value as String)
                    // Clearing the URL makes the nextPageUrl check fail for later scroll events,
                    // so the same page is not requested again until the URL is set to a new value.
                    newsViewModel.nextPageUrl.value = null
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {

        // new news response returned
        newsViewModel.newsResponse.observe(viewLifecycleOwner, Observer { newsResponseEntity: NewsResponseEntity? ->
            if ((newsResponseEntity?.count ?: 0) == 0) {
                view!!.newsRecyclerView.visibility = View.GONE
                view!!.newsErrorText.visibility = View.VISIBLE
                view!!.newsErrorText.text = getString(R.string.no_news_error)
            }
            else {
                view!!.newsRecyclerView.visibility = View.VISIBLE
                view!!.newsErrorText.visibility = View.GONE
                newsResponseEntity?.let {
                    // A refresh replaces the list contents; otherwise the page is appended after
                    // the items already shown.
                    if (newsViewModel.needToRefresh.value == true) {
                        newsList?.clear()
                    }
                    newsList?.addAll(newsResponseEntity.results ?: ArrayList())
                    newsAdapter.notifyDataSetChanged()
                }
            }
        })

        // error received from the model
        newsViewModel.error.observe(viewLifecycleOwner, Observer { error: RequestError? ->
            error?.let { err ->
                view!!.newsRecyclerView.visibility = View.GONE
                view!!.newsErrorText.visibility = View.VISIBLE
                // A CONNECTION_ERROR type gets the connection message, and code 0 gets the bare
                // request message. Any other code is appended, so code 500 gives the request
                // message followed by " 500".
                view!!.newsErrorText.text =
                    if (err.type == "CONNECTION_ERROR")
                        getString(R.string.connection_error)
                    else
                        if (err.code == 0)
                            getString(R.string.request_error)
                        else
                            "${getString(R.string.request_error)} ${err.code}"
            }
        })
    }

    /**
     * Fills newsAdapter and viewModelFactory, which onViewCreated and setupRecyclerView use.
     */
    override fun inject() {
        DaggerScreenComponent
            .builder()
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
    }

    override fun onItemClicked(position: Int) {
        val intent = Intent(activity, NewsFinalActivity::class.java)
        // The position indexes newsList, the list the adapter shows; the extra is null if the list
        // is gone.
        intent.putExtra(NewsFinalActivity.newIdKey, newsList?.get(position)?.id)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing empties the adapter's list too, since it is the same object; setupRecyclerView
        // builds a new list for the next view.
        newsList?.clear()
        newsList = null
    }
}
