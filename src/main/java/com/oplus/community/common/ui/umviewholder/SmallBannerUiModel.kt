/*
 * Wraps a small banner set as the SmallBanner home item, and two models are equal only when their
 * banner lists hold the same ids in the same order.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.data.ExploreSmallBannerSet

class SmallBannerUiModel(data: ExploreSmallBannerSet) :
    HomeThreadsPageUiModel<ExploreSmallBannerSet>(HomeItemUiType.SmallBanner, data) {

    private fun ExploreSmallBannerSet.isSameContent(smallBannerSet: ExploreSmallBannerSet): Boolean {
        val smallBannerList1 = smallBannerList
        val smallBannerList2 = smallBannerSet.smallBannerList
        // A null or empty list on either side, or a size mismatch, makes the sets differ, so ids
        // [5,7] and [5,7] match but [7,5] does not.
        return if (!smallBannerList1.isNullOrEmpty() && !smallBannerList2.isNullOrEmpty() && smallBannerList1.size == smallBannerList2.size) {
            smallBannerList1.foldIndexed(true) { index, acc, any ->
                acc && any.id == smallBannerList2[index].id
            }
        } else false
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SmallBannerUiModel -> other.data.isSameContent(data)
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
