/*
 * Item decoration for a StaggeredGridLayoutManager. It splits each column gap between neighbouring
 * columns according to the item's span index, and it leaves out the top gap for the first
 * spanCount adapter positions. Views without staggered-grid params get no offsets.
 */
package com.oplus.community.threads.recommends.entity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps for a staggered grid: [separation] px between columns and between rows. A full-span item
 * (a footer) gets no column gap; the first row gets no top gap.
 */
class CustomStaggeredItemDecoration(
    private val separation: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val position = parent.getChildAdapterPosition(view)
        // The first spanCount positions are taken to be the top row; a view whose position is -1
        // gets the gap.
        outRect.top = if (position in 0 until spanCount) 0 else separation
        if (params.isFullSpan) {
            outRect.left = 0
            outRect.right = 0
            return
        }
        // Each column gives up an equal share, so all columns keep the same width.
        val column = params.spanIndex
        // With separation 30 and spanCount 2, column 0 gets left 0 and right 15, and column 1 gets
        // left 15 and right 0. With 3 columns and separation 10, the right and left offsets of
        // neighbours add up to 10 (7+3, 4+6).
        outRect.left = column * separation / spanCount
        outRect.right = separation - (column + 1) * separation / spanCount
    }
}
