/*
 * The gap is a right inset, so it falls between neighbours in a horizontal row.
 */
package com.heytap.store.product.views.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

/** Space between the recently viewed products of the horizontal row (none after the last). */
class RecentSeenDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get 8dp and 4 gets 0. An unknown position
        // (-1) or an empty adapter also gets 0.
        outRect.set(0, 0, if (position in 0 until last) SizeUtils.dp2px(8f) else 0, 0)
    }
}
