/*
 * Wraps one ExploreTabInfo as a vertical explore tab item whose equality depends only on the tab
 * name.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.entity.ExploreTabInfo

class ExploreTabVerticalUiModel(data: ExploreTabInfo) :
    HomeThreadsPageUiModel<ExploreTabInfo>(HomeItemUiType.ExploreTabVertical, data) {
    override fun equals(other: Any?): Boolean {
        if (other !is ExploreTabVerticalUiModel) return false
        // Any other fields of the tab info are ignored, so a tab whose other details changed still
        // counts as equal.
        return data.name == other.data.name
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
