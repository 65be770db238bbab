/*
 * Marks the empty-circles row. Every instance is equal to every other, and the hash is fixed to
 * the layout id.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.R

class EmptyCircleUiModel : HomeThreadsPageUiModel<Unit>(HomeItemUiType.EmptyCircles, Unit) {
    override fun equals(other: Any?): Boolean {
        return other is EmptyCircleUiModel
    }

    override fun hashCode(): Int {
        return R.layout.layout_empty_circles_view
    }
}
