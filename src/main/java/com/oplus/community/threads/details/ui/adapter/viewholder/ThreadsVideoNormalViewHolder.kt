/*
 * Binds the normal video item layout. On each bind it sets the video view's preview playback flag
 * from the handler's preview state.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoNormalBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsVideoNormalViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemVideoNormalBinding>(
        parent,
        LAYOUT_ID,
        handler
    ) {
    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        if (dataBinding != null) {
            // The value is inverted: in preview mode isPlayForPreview becomes false, and otherwise
            // it is true. It is set on every bind so a recycled holder never keeps a stale value.
            dataBinding?.videoView?.isPlayForPreview = handler.isPreview().not()
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_video_normal
    }
}
