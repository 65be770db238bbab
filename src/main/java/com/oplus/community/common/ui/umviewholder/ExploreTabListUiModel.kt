/*
 * Wraps an ExploreTabUiModelSet as the tab-list home item and gives it content-based equality. Two
 * tab lists are equal only when both lists are non-empty and the same length, their first elements
 * are of the same vertical or horizontal kind, and every pair of elements at the same position
 * holds equal data.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.data.ExploreTabUiModelSet

class ExploreTabListUiModel(data: ExploreTabUiModelSet) :
    HomeThreadsPageUiModel<ExploreTabUiModelSet>(HomeItemUiType.ExploreTabList, data) {

    private fun isSameContent(otherData: ExploreTabUiModelSet): Boolean {
        val thisList = data.exploreTabInfoList
        val otherList = otherData.exploreTabInfoList
        // A null or empty list on either side, or a size mismatch such as 3 against 2 items, makes
        // the lists unequal before any element is read.
        if (thisList.isNullOrEmpty() || otherList.isNullOrEmpty() || thisList.size != otherList.size) return false
        val thisUiModel = thisList[0]
        val otherUiModel = otherList[0]
        // Only the first element of each list decides the kind; the rest are compared by their
        // data regardless of their own class.
        if (thisUiModel is ExploreTabVerticalUiModel && otherUiModel is ExploreTabVerticalUiModel) {
            thisList.forEachIndexed { index, model ->
                if (model.data != otherList[index].data) {
                    return false
                }
            }
            return true
        } else if (thisUiModel is ExploreTabHorizontalUiModel && otherUiModel is ExploreTabHorizontalUiModel) {
            thisList.forEachIndexed { index, model ->
                if (model.data != otherList[index].data) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ExploreTabListUiModel) return false
        // Equality rests on list contents alone, so two instances holding different set objects
        // with matching tab data compare equal.
        return isSameContent(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
