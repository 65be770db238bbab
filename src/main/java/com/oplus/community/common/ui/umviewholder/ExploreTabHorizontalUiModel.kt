/*
 * Wraps an ExploreTabInfo as a horizontal tab row. Equality compares only the name, so a change to
 * totalCount alone leaves two models equal, even though the horizontal holder sizes its cells from
 * totalCount.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.entity.ExploreTabInfo

class ExploreTabHorizontalUiModel(data: ExploreTabInfo) :
    HomeThreadsPageUiModel<ExploreTabInfo>(HomeItemUiType.ExploreTabHorizontal, data) {
    override fun equals(other: Any?): Boolean {
        return when {
            other is ExploreTabHorizontalUiModel -> data.name == other.data.name
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
