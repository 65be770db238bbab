package com.oplus.community.common.ui.adapter.listener

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Lets each view type choose how many grid columns its item spans.
 */
interface GridSpanSizeLookup {
    /**
     * Returns the span size for the item of the given view type and position.
     */
    fun getSpanSize(
        gridLayoutManager: GridLayoutManager,
        viewType: Int,
        position: Int
    ): Int
}
