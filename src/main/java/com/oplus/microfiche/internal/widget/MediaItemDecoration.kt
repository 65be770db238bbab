/*
 * Gives every RecyclerView item the same inset on all four sides.
 */
package com.oplus.microfiche.internal.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Half of [spacing] around every item, so neighbouring items are [spacing] apart. */
open class MediaItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Halving is integer division: spacing 8 gives 4 per side, so items sit 8 apart. Spacing 9
        // also gives 4, so gaps are 8, and the outer edges of the list get only the half.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
