package com.heytap.store.businessbase.widgets.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing for a vertical grid: each item's horizontal share of the gap is split so every
 * column ends up the same width.
 */
class GridItemDecoration(
    private var spanCount: Int,
    private var spacing: Int,
    private var topSpacing: Int,
    private var isNeedFirstRowTop: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // Example with spanCount 3, spacing 30: columns get left 0/10/20 and right 20/10/0, so
        // each item loses 20 in total.
        outRect.left = (column.toFloat() * spacing / spanCount).toInt()
        outRect.right = (spacing - (column + 1).toFloat() * spacing / spanCount).toInt()

        // Items from the second row on always get top spacing; the first row gets it only when
        // isNeedFirstRowTop is set.
        if (position>=spanCount||(position<spanCount&&isNeedFirstRowTop)) {
            outRect.top = topSpacing
        }
    }
}
