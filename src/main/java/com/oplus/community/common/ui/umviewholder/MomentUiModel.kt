/*
 * Wraps a circle article as a home list item, and subclasses can pass another item type while
 * keeping these comparison rules.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.article.entity.AdapterItem
import com.oplus.community.model.entity.CircleArticle

open class MomentUiModel(
    type: HomeItemUiType = HomeItemUiType.Moment,
    data: CircleArticle
) : HomeThreadsPageUiModel<CircleArticle>(type, data) {
    /**
     * Identity compares article ids only, and a subclass instance such as MomentWithYoutubeUiModel
     * also matches.
     */
    override fun areItemsTheSame(otherItem: AdapterItem): Boolean {
        return otherItem is MomentUiModel && otherItem.data?.id == data.id
    }

    override fun equals(other: Any?): Boolean {
        return other is MomentUiModel && other.data == data
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
