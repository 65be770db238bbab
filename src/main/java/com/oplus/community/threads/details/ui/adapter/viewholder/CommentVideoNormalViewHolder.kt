/*
 * Row for a normal video inside a comment. It inflates the normal-video layout, and all binding
 * comes from ThreadsBaseViewHolder.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentDetailItemVideoNormalBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder class of normal video for comment.
 */
class CommentVideoNormalViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<CommentDetailItemVideoNormalBinding>(parent, LAYOUT_ID, handler) {
    /**
     * The layout id is handed to the superclass constructor.
     */
    companion object {
        val LAYOUT_ID = R.layout.comment_detail_item_video_normal
    }
}
