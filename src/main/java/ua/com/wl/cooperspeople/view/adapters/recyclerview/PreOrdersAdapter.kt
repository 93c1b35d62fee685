/*
 * Feeds a RecyclerView with pre-order entries through a data-binding layout and passes taps on
 * each card to a listener as row positions. The host assigns preOrders and
 * recyclerOnClickListener, and until preOrders is set the list is empty.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import javax.inject.Inject

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.PreOrderItemBinding
import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.orders.PreOrderEntity

@ScreenScope
class PreOrdersAdapter @Inject
constructor(private var context: Context) : RecyclerView.Adapter<PreOrdersAdapter.PreOrdersViewHolder>() {
    var preOrders: ArrayList<PreOrderEntity>? = null
    var recyclerOnClickListener: RecyclerOnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreOrdersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PreOrderItemBinding.inflate(layoutInflater)
        return PreOrdersViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is not called for this adapter.
        return preOrders?.size ?: 0
    }

    override fun onBindViewHolder(holder: PreOrdersViewHolder, position: Int) {
        holder.bind(preOrders?.get(position))
        // Each tap is forwarded without throttling. A recycled card's listener is replaced on
        // every bind, so the position sent is the latest one bound, and a null listener ignores
        // the tap.
        holder.itemView.findViewById<MaterialCardView>(R.id.preOrderItemContainer)
                .setOnClickListener { if (recyclerOnClickListener != null) {
                    recyclerOnClickListener!!.onItemClicked(position)
                }
                }
    }

    inner class PreOrdersViewHolder constructor(private val binding: PreOrderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(preOrderEntity: PreOrderEntity?) {
            binding.model = preOrderEntity
            // Applies the pre-order to the views immediately rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
