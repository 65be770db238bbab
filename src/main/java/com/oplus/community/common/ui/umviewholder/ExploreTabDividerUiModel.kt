/*
 * Wraps an ExploreTabInfo as a divider row. Two dividers are equal when their names match, and no
 * other field is compared.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.entity.ExploreTabInfo

class ExploreTabDividerUiModel(data: ExploreTabInfo) :
    HomeThreadsPageUiModel<ExploreTabInfo>(HomeItemUiType.ExploreTabDivider, data) {
    override fun equals(other: Any?): Boolean {
        return when {
            other is ExploreTabDividerUiModel -> data.name == other.data.name
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
