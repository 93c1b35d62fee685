/*
 * Shows news cards from newsItems, each with an image whose height is half of screenWidth, and
 * reports taps as positions through recyclerOnClickListener. Holders are inflated from
 * NewsItemBinding; onBindViewHolder fills the binding through the holder and then subscribes to
 * throttled clicks on the card.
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.NewsItemBinding
import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity

@ScreenScope
class NewsAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {


    /**
     * Null gives zero cards.
     */
    var newsItems: ArrayList<NewItemEntity>? = null
    /**
     * Sets the card image height at bind time, so it should be set before the list is shown.
     */
    var screenWidth = 0

    var recyclerOnClickListener: RecyclerOnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NewsViewHolder(binding)
    }

    override fun getItemCount(): Int = if (newsItems != null) newsItems!!.size else 0

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(newsItems?.get(position))

        // Each bind subscribes anew to the card's clicks; throttleFirst lets one tap per second
        // through, and the reported position is the one captured at bind time.
        RxView.clicks(holder.itemView.findViewById<MaterialCardView>(R.id.newsItemContainer))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                recyclerOnClickListener?.onItemClicked(position)
            }
    }

    inner class NewsViewHolder(private val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(newItemEntity: NewItemEntity?) {
            // E.g. screenWidth 1080 gives an image 540 tall; while screenWidth is still 0 the
            // image height is 0.
            itemView.findViewById<ImageView>(R.id.newsItemImage).layoutParams.height = (screenWidth * 0.5f).toInt()
            binding.newItemEntity = newItemEntity

            binding.executePendingBindings()
        }
    }
}
