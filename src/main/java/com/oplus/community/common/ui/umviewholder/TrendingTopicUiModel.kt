/*
 * Wraps a trending topic set as the TrendingTopic home item and compares the topic lists by id,
 * position by position, to decide equality. The hash adds homeUiModel's hash to the data's own
 * hash.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.data.ExploreTrendingTopicSet

class TrendingTopicUiModel(data: ExploreTrendingTopicSet) :
    HomeThreadsPageUiModel<ExploreTrendingTopicSet>(HomeItemUiType.TrendingTopic, data) {

    private fun ExploreTrendingTopicSet.isSameContent(trendingTopicSet: ExploreTrendingTopicSet): Boolean {
        val trendingTopicList1 = trendingTopicList
        val trendingTopicList2 = trendingTopicSet.trendingTopicList
        // Either list being null or empty, or lists of unequal length, means not the same;
        // otherwise ids [3,8] against [3,9] fold to true and then false.
        return if (!trendingTopicList1.isNullOrEmpty() && !trendingTopicList2.isNullOrEmpty() && trendingTopicList1.size == trendingTopicList2.size) {
            trendingTopicList1.foldIndexed(true) { index, acc, any ->
                acc && any.id == trendingTopicList2[index].id
            }
        } else false
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TrendingTopicUiModel -> {
                other.data.isSameContent(data)
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
