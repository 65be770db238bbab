/*
 * Item decoration that pads every list item by the same amount on its left and right, and leaves
 * the top and bottom offsets untouched.
 */
package com.oplus.community.threads.details.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps every item [horizontalMargin] px away from both sides of the list, so quoted items line up
 * with the page margins.
 */
class PageMarginsDecoration(private val horizontalMargin: Int) : RecyclerView.ItemDecoration() {
    /**
     * The margins are taken out of the list's own width, so each item is two margins narrower than
     * the list: a 1080 px list with a margin of 48 gives items 984 px wide.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
    }
}
