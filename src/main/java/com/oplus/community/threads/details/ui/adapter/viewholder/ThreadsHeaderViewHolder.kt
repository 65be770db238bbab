/*
 * Binds the header row of a rich article, then sets up the author's follow and unfollow buttons
 * from the article's follow info through the shared handler.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemHeaderBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * View holder for showing the header of rich article, including the follow state of its author.
 */
internal class ThreadsHeaderViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemHeaderBinding>(parent, LAYOUT_ID, handler) {

    companion object {
        val LAYOUT_ID: Int = R.layout.threads_details_item_header
    }

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        dataBinding?.apply {
            // Skipped when threadDetails or followUserInfo is null, so the buttons keep whatever
            // state they already had; a null userId is passed on as 0L.
            bean.threadDetails?.followUserInfo?.let { followInfo ->
                followInfo.setFollowState(followInfo.userId ?: 0L, btnFollow, btnUnfollow, absoluteAdapterPosition, this@ThreadsHeaderViewHolder.handler)
            }
        }
    }
}
