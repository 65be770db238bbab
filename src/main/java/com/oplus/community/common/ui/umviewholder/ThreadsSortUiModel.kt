/*
 * Holds the circle sort home item, and equality is plain equality of its sort data.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.entity.ThreadsSortBean

class ThreadsSortUiModel(data: ThreadsSortBean) :
    HomeThreadsPageUiModel<ThreadsSortBean>(HomeItemUiType.CircleSort, data) {

    override fun equals(other: Any?): Boolean {
        return other is ThreadsSortUiModel && data == other.data
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }

    /**
     * Swaps data in place, which also changes the equals and hashCode results for this instance.
     */
    fun modifyData(sortType: ThreadsSortBean) {
        data = sortType
    }
}
