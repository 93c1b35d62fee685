/*
 * Subclasses LinearLayoutManager so that an IndexOutOfBoundsException thrown during layout is
 * swallowed; the extra constructors only apply orientation and reverse layout after the
 * context-only superclass constructor.
 */
package ua.com.wl.cooperspeople.managers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CheckedLinearLayoutManager: LinearLayoutManager {

    constructor(context: Context): super(context)

    constructor(context: Context, orientation: Int): super(context) {
        setOrientation(orientation)
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean): super(context) {
        setOrientation(orientation)
        setReverseLayout(reverseLayout)
    }

    /**
     * Only IndexOutOfBoundsException is caught and ignored, so that pass returns normally; any
     * other exception still propagates.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {}
    }
}
