/*
 * Feeds a RecyclerView with three kinds of rows from mainPageItems: a row holding a horizontal
 * news list, and shop rows in a general or a pending style. getItemViewType picks the kind from
 * which field of each MainPageItemEntity is set, and both onCreateViewHolder and onBindViewHolder
 * dispatch on that kind. A news row hands its list, screenWidth and the news click listener to the
 * injected NewsHorizontalAdapter, so those fields should be set before rows bind. Shop rows show
 * their heading only on the first row of a run of the same kind.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.MainNewsItemBinding
import ua.com.wl.cooperspeople.databinding.MainShopGeneralItemBinding
import ua.com.wl.cooperspeople.databinding.MainShopPendingItemBinding
import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.general.MainPageItemEntity
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity
import ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity

@ScreenScope
class MainPageAdapter @Inject constructor(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of the page; null gives zero rows. It is read in place, and nothing here notifies the
     * adapter when it changes.
     */
    var mainPageItems: ArrayList<MainPageItemEntity>? = null

    /**
     * One shared instance serves every news row, so each bind overwrites the state left by the
     * previous one.
     */
    @Inject
    lateinit var newsHorizontalAdapter: NewsHorizontalAdapter

    var newsItemClickListener: RecyclerOnClickListener? = null
    var shopsItemClickListener: RecyclerOnClickListener? = null
    /**
     * Handed on to the news adapter each time a news row binds.
     */
    var screenWidth = 0
    /**
     * View type codes returned by getItemViewType and matched by both dispatchers.
     */
    private val TYPE_NEWS = 1
    private val TYPE_SHOPS_GENERAL = 2
    private val TYPE_SHOPS_PENDING = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NEWS -> {
                val binding = MainNewsItemBinding.inflate(LayoutInflater.from(parent.context))
                AllNewsHolder(binding)
            }
            TYPE_SHOPS_GENERAL -> {
                val binding = MainShopGeneralItemBinding.inflate(LayoutInflater.from(parent.context))
                ShopGeneralHolder(binding)
            }
            else -> {
                // Any code other than the two above becomes a pending-shop row.
                val binding = MainShopPendingItemBinding.inflate(LayoutInflater.from(parent.context))
                ShopPendingHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = if (mainPageItems != null) mainPageItems!!.size else 0

    override fun getItemViewType(position: Int): Int {

        // Order matters: an item with both news and shopGeneral counts as news, and an item with
        // neither falls to pending. E.g. news null and shopGeneral set gives 2.
        return when {
            mainPageItems?.get(position)?.news != null -> TYPE_NEWS
            mainPageItems?.get(position)?.shopGeneral != null -> TYPE_SHOPS_GENERAL
            else -> TYPE_SHOPS_PENDING
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from position; each cast holds because onCreateViewHolder
        // built the holder for that same type.
        when (getItemViewType(position)) {
            // A null news list becomes an empty list, so bind always gets a non-null list.
            TYPE_NEWS -> {
                (holder as AllNewsHolder).bind(mainPageItems?.get(position)?.news ?: ArrayList())
            }
            TYPE_SHOPS_GENERAL -> {
                (holder as ShopGeneralHolder).bind(if (mainPageItems?.get(position)?.shopGeneral != null) mainPageItems!![position].shopGeneral else null, position)
            }
            else -> {
                (holder as ShopPendingHolder).bind(if (mainPageItems?.get(position)?.shopPending != null) mainPageItems!![position].shopPending else null, position)
            }
        }
    }

    /**
     * Binds the news row by pointing its inner horizontal RecyclerView at the shared news adapter.
     */
    inner class AllNewsHolder(private val binding: MainNewsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(news: ArrayList<NewItemEntity>) {

            // Fields are set before the adapter is attached, so its first layout already sees the
            // new width, listener and list.
            newsHorizontalAdapter.screenWidth = screenWidth
            newsHorizontalAdapter.recyclerOnClickListener = newsItemClickListener
            newsHorizontalAdapter.newsItems = news
            itemView.findViewById<RecyclerView>(R.id.mainPageNewsRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.mainPageNewsRecyclerView).adapter = newsHorizontalAdapter

            binding.executePendingBindings()
        }
    }

    inner class ShopGeneralHolder(private val binding: MainShopGeneralItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        fun bind(shopGeneral: ShopItemEntity?, position: Int) {
            // The heading shows at position 0 or when the row above is another type. E.g. types
            // [1, 2, 2]: position 1 shows it and position 2 hides it.
            itemView.findViewById<TextView>(R.id.shopGeneralItemShopsFirstItemTitle).visibility = if (position != 0 && getItemViewType(position - 1) == getItemViewType(position)) View.GONE else View.VISIBLE

            // Each bind makes a new subscription; throttleFirst lets one tap per second through,
            // and the reported position is the one captured at bind time.
            RxView.clicks(itemView.findViewById<FrameLayout>(R.id.shopGeneralItemContainer))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    shopsItemClickListener?.onItemClicked(position)
                }

            binding.shopItemEntity = shopGeneral
            binding.executePendingBindings()
        }
    }

    inner class ShopPendingHolder(private val binding: MainShopPendingItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shopPending: ShopItemEntity?, position: Int) {
            // Same heading rule as for general shops, applied to runs of pending rows.
            itemView.findViewById<TextView>(R.id.shopPendingItemShopsFirstItemTitle).visibility = if (position != 0 && getItemViewType(position - 1) == getItemViewType(position)) View.GONE else View.VISIBLE

            binding.shopItemEntity = shopPending

            binding.executePendingBindings()
        }
    }
}
