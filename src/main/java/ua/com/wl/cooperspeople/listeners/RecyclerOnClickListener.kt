/*
 * Callback that reports a clicked list item by its adapter position.
 */
package ua.com.wl.cooperspeople.listeners

interface RecyclerOnClickListener {

    fun onItemClicked(position: Int)

}
