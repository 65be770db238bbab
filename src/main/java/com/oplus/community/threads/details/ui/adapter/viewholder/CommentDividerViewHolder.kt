/*
 * Divider row of the comment list. It adds nothing to ThreadsBaseViewHolder, which sets the data
 * and handler variables.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentDetailItemDividerBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder of comment divider
 *
 */
class CommentDividerViewHolder(parent: ViewGroup, handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<CommentDetailItemDividerBinding>(parent, LAYOUT_ID, handler) {
    /**
     * The layout id is handed to the superclass constructor.
     */
    companion object {
        val LAYOUT_ID = R.layout.comment_detail_item_divider
    }
}
