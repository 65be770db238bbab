/*
 * Header row of the comment list. It inflates the header layout and relies only on the base class
 * to bind data and handler.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentDetailItemHeaderBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder class of comment header
 */
class CommentHeaderViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<CommentDetailItemHeaderBinding>(parent, LAYOUT_ID, handler){

    /**
     * The layout id is handed to the superclass constructor.
     */
    companion object {
        val LAYOUT_ID= R.layout.comment_detail_item_header
    }
}
