/*
 * Wraps a CircleArticle as the Article row type. Identity and content are checked separately: the
 * article id decides whether two models are the same item, and the full data decides whether the
 * content is equal.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.article.entity.AdapterItem
import com.oplus.community.model.entity.CircleArticle

class ArticleUiModel(data: CircleArticle) : HomeThreadsPageUiModel<CircleArticle>(HomeItemUiType.Article, data) {
    override fun areItemsTheSame(otherItem: AdapterItem): Boolean {
        return when {
            // The item check compares ids only, so an article whose fields were edited still
            // counts as the same item.
            otherItem is ArticleUiModel -> otherItem.data.id == data.id
            else -> false
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Content equality compares the whole CircleArticle, so any data change makes two
            // models unequal.
            other is ArticleUiModel -> other.data == data
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
