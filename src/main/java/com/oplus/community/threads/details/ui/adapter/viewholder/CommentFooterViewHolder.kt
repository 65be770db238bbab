/*
 * Footer row of the comment list. It inflates the footer layout and gives its binding the
 * DateFormats instance once, at construction. Per-item binding is left to ThreadsBaseViewHolder.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentDetailItemFooterBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder class of comment footer
 *
 */
class CommentFooterViewHolder(
    parent: ViewGroup,
    dateFormats: DateFormats,
    handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<CommentDetailItemFooterBinding>(parent, LAYOUT_ID, handler){

    /**
     * DateFormats is a constructor argument and does not depend on the item, so it is set once
     * here and not in every onBindingView call.
     */
    init{
        this.dataBinding?.apply {
            this.dateFormats = dateFormats
        }
    }

    companion object {
        val LAYOUT_ID= R.layout.comment_detail_item_footer
    }
}
