/*
 * Feeds a RecyclerView with order entries through a data-binding layout and reports taps on each
 * card to a listener by row position. The host sets orders and recyclerOnClickListener, and a null
 * list shows no rows.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import javax.inject.Inject

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.OrderItemBinding
import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.listeners.RecyclerOnClickListener
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity

@ScreenScope
class OrdersAdapter @Inject
constructor(private var context: Context) : RecyclerView.Adapter<OrdersAdapter.OrdersViewHolder>() {
    var orders: ArrayList<OrderEntity>? = null
    var recyclerOnClickListener: RecyclerOnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OrderItemBinding.inflate(layoutInflater)
        return OrdersViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orders?.size ?: 0
    }

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {
        holder.bind(orders?.get(position))
        // Every tap is passed on, with no throttle. Setting a listener again on a recycled card
        // replaces the earlier one, so the card always reports the position of its latest bind.
        holder.itemView.findViewById<MaterialCardView>(R.id.orderItemContainer)
                .setOnClickListener { if (recyclerOnClickListener != null) {
                    // Reached only when a listener is assigned; otherwise the tap is dropped.
                    recyclerOnClickListener!!.onItemClicked(position)
                }
                }
    }

    inner class OrdersViewHolder constructor(private val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(orderEntity: OrderEntity?) {
            binding.model = orderEntity
            // Pushes the order into the views at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
