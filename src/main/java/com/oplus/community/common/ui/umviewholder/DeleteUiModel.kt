/*
 * Wraps a CircleArticle as the DELETE row type. The article id decides item identity, and the
 * whole article decides content equality.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.article.entity.AdapterItem
import com.oplus.community.common.ui.R
import com.oplus.community.model.entity.CircleArticle

class DeleteUiModel(data: CircleArticle) : HomeThreadsPageUiModel<CircleArticle>(HomeItemUiType.DELETE, data) {
    override fun areItemsTheSame(otherItem: AdapterItem): Boolean {
        return when {
            // Only another DeleteUiModel with the same article id counts as the same item.
            otherItem is DeleteUiModel -> otherItem.data.id == data.id
            else -> false
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other is DeleteUiModel -> other.data == data
            else -> false
        }
    }

    /**
     * Every instance returns the same layout id as its hash. This stays consistent with equals,
     * but all delete rows share one hash value.
     */
    override fun hashCode(): Int = R.layout.layout_delete_article_item
}
