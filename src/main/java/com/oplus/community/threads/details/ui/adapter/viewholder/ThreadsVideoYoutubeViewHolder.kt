/*
 * Binds a YouTube video item by passing its media URL to a single YoutubePlayerHelper that lives
 * as long as the holder. It then enables the player view only outside preview mode.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.helper.YoutubePlayerHelper
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoYoutubeBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsVideoYoutubeViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemVideoYoutubeBinding>(
        parent,
        LAYOUT_ID,
        handler
    ) {
    /**
     * Built once per holder from its video view and the handler's lifecycle owner and video action
     * listener, then reused across binds.
     */
    private var youtubePlayerHelper: YoutubePlayerHelper = YoutubePlayerHelper(
        (dataBinding as ThreadsDetailsItemVideoYoutubeBinding).videoView,
        handler.lifecycleOwner,
        handler.videoActionListener
    )

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        // The URL is null when bean.media is null.
        youtubePlayerHelper.handleSingleVideoLink(bean.media?.url)
        if (dataBinding != null) {
            dataBinding?.videoView?.isEnabled = handler.isPreview().not()
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_video_youtube
    }
}
