/*
 * Item decoration that gives every item after the first a leading offset: the top edge in vertical
 * lists, the start side otherwise.
 */
package com.oplus.community.common.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between neighbouring items of a list (none before the first one).
 */
class SpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) both get no offset.
        if (parent.getChildAdapterPosition(view) <= 0) return
        // Any layout manager that is not a LinearLayoutManager counts as horizontal here.
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        if (vertical) outRect.top = space else outRect.marginStart(space, parent)
    }

    private fun Rect.marginStart(space: Int, parent: RecyclerView) {
        // In RTL layouts the start side is the right edge.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) right = space else left = space
    }
}
