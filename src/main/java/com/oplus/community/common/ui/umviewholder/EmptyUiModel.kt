/*
 * A singleton row for the empty state. It equals any EmptyUiModel, and its hash is the empty
 * layout id.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.R

object EmptyUiModel : HomeThreadsPageUiModel<Unit>(HomeItemUiType.Empty, Unit) {
    override fun equals(other: Any?): Boolean {
        return other is EmptyUiModel
    }

    override fun hashCode(): Int {
        return R.layout.layout_empty_view
    }
}
