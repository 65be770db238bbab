/*
 * Adds a right margin after every newbie card except the adapter's last.
 */
package com.heytap.store.home.component.newbie

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between the newbie reward cards: none after the adapter's last card.
 */
class NewBieItemDecoration(private val adapter: NewBieAdapter?) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With a null adapter last is -1, so every card that has a position gets the gap.
        val last = (adapter?.itemCount ?: 0) - 1
        // 6dp in pixels, truncated: density 2.75 gives 16.5, so 16.
        val gap = (6 * view.resources.displayMetrics.density).toInt()
        outRect.right = if (position == last) 0 else gap
    }
}
