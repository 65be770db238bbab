/*
 * Full-width variant of the YouTube item. On each bind, a YoutubePlayerHelper that lives as long
 * as the holder gets the media URL, the li symbol is filled from a ThreadVideoLinkItem, and the
 * player view is disabled in preview mode.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.helper.YoutubePlayerHelper
import com.oplus.community.model.entity.item.ThreadVideoLinkItem
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoYoutubeFullBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsVideoYoutubeViewHolderFull(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemVideoYoutubeFullBinding>(
        parent,
        LAYOUT_ID,
        handler
    ) {
    /**
     * Created once at construction and reused for every bind of this holder.
     */
    private var youtubePlayerHelper: YoutubePlayerHelper = YoutubePlayerHelper(
        (dataBinding as ThreadsDetailsItemVideoYoutubeFullBinding).videoView,
        handler.lifecycleOwner,
        handler.videoActionListener
    )

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        youtubePlayerHelper.handleSingleVideoLink(bean.media?.url)
        if (dataBinding != null) {
            (bean.item as? ThreadVideoLinkItem)?.let {
                // Runs only for a ThreadVideoLinkItem; other items leave the symbol unchanged.
                dataBinding?.liSymbol?.setLiInfos(it.liInfos)
            }
            // Set on each bind, and false while handler.isPreview() is true.
            dataBinding?.videoView?.isEnabled = handler.isPreview().not()
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_video_youtube_full
    }
}
