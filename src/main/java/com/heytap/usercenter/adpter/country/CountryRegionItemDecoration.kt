/*
 * Only the bottom side of outRect is ever set, from R.dimen.dp_12.
 */
package com.heytap.usercenter.adpter.country

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.usercenter.R

/**
 * Spacing of the country/region list: every row but the last gets a bottom gap.
 */
class CountryRegionItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A detached view reports NO_POSITION and gets no gap. With no adapter the count is 0, so
        // no position passes. With 5 rows, positions 0 to 3 get the gap.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = view.resources.getDimensionPixelOffset(R.dimen.dp_12)
        }
    }
}
