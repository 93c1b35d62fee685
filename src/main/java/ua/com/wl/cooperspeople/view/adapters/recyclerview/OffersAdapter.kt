/*
 * Feeds a RecyclerView with offer entries through a data-binding layout whose image height follows
 * the screen width. The host sets offersItems, screenWidth, allowPreOrders and
 * recyclerOnClickListener before rows are bound. Each bind copies the current allowPreOrders into
 * the row, so a later change reaches a row only when it is bound again. Clicks on the card are
 * throttled and report the row position to the listener.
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
import ua.com.wl.cooperspeople.databinding.OffersItemBinding
import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.shopfeed.OfferEntity

@ScreenScope
class OffersAdapter @Inject
constructor(private var context: Context) : RecyclerView.Adapter<OffersAdapter.OffersViewHolder>() {

    var offersItems: ArrayList<OfferEntity>? = null
    var recyclerOnClickListener: RecyclerOnClickListener? = null
    var screenWidth: Int = 0
    // Nullable and true by default; the value, null included, is handed unchanged to each row's
    // binding.
    var allowPreOrders: Boolean? = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OffersItemBinding.inflate(layoutInflater)
        return OffersViewHolder(binding)
    }

    override fun getItemCount(): Int{
        // With no list assigned yet, the adapter reports zero rows.
        return offersItems?.size ?: 0
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: OffersViewHolder, position: Int) {
        holder.bind(offersItems?.get(position))

        val offersItemContainer = holder.itemView.findViewById<MaterialCardView>(R.id.offersItemContainer)
        // Only the first click in each one-second window passes. It is delivered on the main
        // thread with the position captured at this bind, and is ignored while no listener is set.
        RxView.clicks(offersItemContainer)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    if (recyclerOnClickListener != null) {
                        recyclerOnClickListener!!.onItemClicked(position)
                    }
                }
            }
        )
    }

    inner class OffersViewHolder constructor(private val binding: OffersItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(offersItemEntity: OfferEntity?) {
            val offersItemImage = itemView.findViewById<ImageView>(R.id.offersItemImage)
            // Sets only the height, at 60% of the screen width, truncated: 1080 px gives 648 px.
            // The width stays as the layout defines it.
            offersItemImage.layoutParams.height = (screenWidth * 0.6f).toInt()
            binding.offerEntity = offersItemEntity
            binding.allowPreOrders = allowPreOrders
            // Pushes the entity and the pre-order flag into the views now rather than on the next
            // frame.
            binding.executePendingBindings()
        }
    }
}
