/*
 * Adds horizontal spacing between grid stickers so that every column loses the same total width,
 * while full-row items and unusable setups keep the default offsets.
 */
package com.oplus.community.sticker.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.sticker.ui.StickerAdapter
import com.oplus.community.sticker.ui.entity.StickerUiModel

class StickerGridItemDecoration(private val spanCount: Int, private val spaceBetweenItem: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val stickerAdapter = parent.adapter as? StickerAdapter
        // Spacing is only divided when a StickerAdapter is attached, there is more than one span
        // and the gap is positive.
        if (stickerAdapter == null || spanCount <= 1 || spaceBetweenItem <= 0) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition == RecyclerView.NO_POSITION) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val item = stickerAdapter.currentList[childPosition] as StickerUiModel
        val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
        if (!item.displayFullRow && spanIndex != null) {
            // With 4 spans and a 16px gap, spans 0 to 3 get left offsets 0, 4, 8 and 12 and right
            // offsets 12, 8, 4 and 0, so each item loses 12px and neighbours end up 16px apart.
            outRect.left = spanIndex * spaceBetweenItem / spanCount
            outRect.right = spaceBetweenItem - (spanIndex + 1) * spaceBetweenItem / spanCount
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
