/*
 * Feeds a horizontal RecyclerView with news entries, each shown through a data-binding layout
 * whose image is sized from the screen width. The host assigns newsItems, screenWidth and
 * recyclerOnClickListener, and screenWidth must be set before rows are bound. On each bind the
 * holder sizes the image and fills the row. The adapter then attaches a throttled click stream to
 * the card, which reports the row position to the listener.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.NewsHorizontalListItemBinding
import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity

@ScreenScope
class NewsHorizontalAdapter @Inject
constructor(private var context: Context) : RecyclerView.Adapter<NewsHorizontalAdapter.NewsHorizontalViewHolder>() {
    // Held by reference, so the caller's changes show up only after the caller notifies the
    // adapter; null counts as zero rows.
    var newsItems: ArrayList<NewItemEntity>? = null
    var recyclerOnClickListener: RecyclerOnClickListener? = null

    // Screen width in pixels, set by the host; at the default 0 every image gets width and height
    // 0.
    var screenWidth: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHorizontalViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NewsHorizontalListItemBinding.inflate(layoutInflater)
        return NewsHorizontalViewHolder(binding)
    }

    override fun getItemCount(): Int{
        return newsItems?.size ?: 0
    }


    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holderHorizontal: NewsHorizontalViewHolder, position: Int) {
        holderHorizontal.bind(newsItems?.get(position))
        val newsHorizontalItemContainer = holderHorizontal.itemView.findViewById<MaterialCardView>(R.id.newsHorizontalItemContainer)
        // Only the first click in each one-second window passes: taps at 0, 400 and 1200 ms reach
        // the listener at 0 and 1200 ms. The position sent is the one captured by this bind.
        RxView.clicks(newsHorizontalItemContainer)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    // With no listener assigned, a click does nothing.
                    if (recyclerOnClickListener != null) {
                        recyclerOnClickListener!!.onItemClicked(position)
                    }
                }
            }
        )
    }

    inner class NewsHorizontalViewHolder constructor(private val binding: NewsHorizontalListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(newItemEntity: NewItemEntity?) {
            // width
            val newsHorizontalItemImage = itemView.findViewById<ImageView>(R.id.newsHorizontalItemImage)
            // Width is 42% of the screen width, truncated: a 1080 px screen gives 453.6, so 453
            // px.
            newsHorizontalItemImage.layoutParams.width = (screenWidth*0.42f).toInt()

            // height
            // The height is 1.6 times the width that was just set, so this must come after the
            // width step. For example, 453 * 1.6 = 724.8 gives 724 px.
            newsHorizontalItemImage.layoutParams.height = (newsHorizontalItemImage.layoutParams.width * 1.6).toInt()

            binding.newItemEntity = newItemEntity
            // Applies the new entity to the views at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
