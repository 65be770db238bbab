/*
 * Only outRect.left is written; the first adapter position gets 0 so the row starts flush.
 */
package com.heytap.store.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal gap between the tags of the home tag module: none before the first tag.
 */
class HomeTagItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // 8 dp converted to pixels, e.g. 16 at density 2.0.
        val gap = (8 * view.resources.displayMetrics.density).toInt()
        outRect.left = if (position == 0) 0 else gap
    }
}
