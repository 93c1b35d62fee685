/*
 * Feeds a list of text rows to UltimateViewAdapter and gives each row its own sticky header, taken
 * from headers at the same index. Position 0 is special twice over. getItemViewType gives it
 * TEXT_CENTER, so onCreateViewHolder inflates the centered layout. isOnCustomView returns true for
 * it, so onBindHeaderViewHolder restyles its header. Row and header views are cast straight to
 * TextView, so every inflated layout needs a TextView as its root.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter

import ua.com.wl.cooperspeople.R

/**
 * headers is read by row position, so it must hold at least one entry per item or binding a header
 * throws.
 */
class StickyRecyclerAdapter(private val headers: List<String>, private val items: List<String>?) : UltimateViewAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (viewType) {
            TEXT_CENTER -> R.layout.item_policy_text_center
            else -> R.layout.item_policy_text
        }
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TEXT_CENTER
            else -> super.getItemViewType(position)
        }
    }

    override fun getAdapterItemCount(): Int {
        // A null items list counts as zero rows, so no row or header is bound.
        return items?.size ?: 0
    }

    /**
     * This is the library's single-argument creation path; unlike the typed overload, it always
     * uses the plain text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_policy_text, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items?.get(position) ?: ""
    }

    override fun generateHeaderId(position: Int): Long {
        // Using the position as the id makes every row's header distinct, so each row shows its
        // own header text.
        return position.toLong()
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_policy_header, viewGroup, false)) {}
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder.itemView as TextView).apply {
            text = headers[position]
            if (isOnCustomView(position)) {
                setTextColor(Color.parseColor("#5b9bd5"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                isAllCaps = true
                gravity = Gravity.CENTER_HORIZONTAL
                setTypeface(null, Typeface.BOLD)
                // density is truncated to a whole number before scaling
                val sidePadding = viewHolder.itemView.context.resources.displayMetrics.density.toInt() * 12
                // With density 2.75 this gives 2 * 12 = 24 px on every side.
                setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
            }
        }
    }

    override fun newFooterHolder(view: View): RecyclerView.ViewHolder? {
        return null
    }

    override fun newHeaderHolder(view: View): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Only position 0 is forced to true; other positions take the library's answer, and
     * onBindHeaderViewHolder uses the result to decide whether to restyle.
     */
    override fun isOnCustomView(pos: Int): Boolean {
        return when (pos) {
            0 -> true
            else -> super.isOnCustomView(pos)
        }
    }

    companion object {
        const val TEXT_CENTER = 7
    }

}
