/*
 * Wraps an explore popular set as the Koc home item and decides equality by comparing the top
 * creator and active ranking lists position by position on uid. Both private helpers follow one
 * rule: the lists must be non-null, non-empty and the same size, and then every position must hold
 * matching uids.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.data.ExplorePopularSet

class RecommendedUiModel(data: ExplorePopularSet) :
    HomeThreadsPageUiModel<ExplorePopularSet>(HomeItemUiType.Koc, data) {

    private fun ExplorePopularSet.isSameContentForTopCreator(explorePopularSet: ExplorePopularSet): Boolean {
        val topCreatorList1 = topCreatorList
        val topCreatorList2 = explorePopularSet.topCreatorList
        // A null or empty list on either side, or a size mismatch, counts as not the same content.
        return if (!topCreatorList1.isNullOrEmpty() && !topCreatorList2.isNullOrEmpty() && topCreatorList1.size == topCreatorList2.size) {
            // The fold keeps walking after a mismatch, but acc stays false once it is false, so
            // uids [1,2] against [1,3] give true and then false.
            topCreatorList1.foldIndexed(true) { index, acc, any ->
                acc && any.uid == topCreatorList2[index].uid
            }
        } else false
    }

    private fun ExplorePopularSet.isSameContentForActiveRanking(explorePopularSet: ExplorePopularSet): Boolean {
        val activeRankingList1 = activeRankingList
        val activeRankingList2 = explorePopularSet.activeRankingList
        return if (!activeRankingList1.isNullOrEmpty() && !activeRankingList2.isNullOrEmpty() && activeRankingList1.size == activeRankingList2.size) {
            activeRankingList1.foldIndexed(true) { index, acc, any ->
                acc && any.uid == activeRankingList2[index].uid
            }
        } else false
    }

    /**
     * Equal only if both the top creator list and the active ranking list match by uid.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RecommendedUiModel -> {
                other.data.isSameContentForTopCreator(data) && other.data.isSameContentForActiveRanking(data)
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
