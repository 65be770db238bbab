/*
 * Computes each child's gaps from its adapter position and the state's item count, then applies
 * them horizontally or vertically by the layout manager's orientation.
 */
package com.heytap.store.businessbase.widgets.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a linear list: [space] px after each item (after the last one too unless [spaceAfterLast] is false) and
 * [edgeSpace] px before the first one, along the list's orientation.
 */
class LinearItemDecoration @JvmOverloads constructor(
    private val edgeSpace: Int,
    private val space: Int,
    private val spaceAfterLast: Boolean = true,
) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(0, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        val before = if (position == 0) edgeSpace else 0
        val after = if (last && !spaceAfterLast) 0 else space
        // Any manager that is not a LinearLayoutManager, or none at all, gets vertical gaps; for
        // three items with edge 16, space 8 and no space after the last, the before/after gaps are
        // 16/8, 0/8 and 0/0.
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
