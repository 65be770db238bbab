/*
 * Row for a YouTube video inside a comment. It builds one YoutubePlayerHelper per holder, then
 * passes each bound item's media url to that helper after the base class binds data and handler.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.helper.YoutubePlayerHelper
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentDetailItemVideoYoutubeBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder class of Youtube video for comment
 */
class CommentVideoYoutubeViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<CommentDetailItemVideoYoutubeBinding>(parent, LAYOUT_ID, handler){

    /**
     * Created once at construction from the binding's video view, the handler's lifecycle owner
     * and the video action listener. The same helper is reused across binds.
     */
    private val youtubePlayerHelper = YoutubePlayerHelper(
        (dataBinding as CommentDetailItemVideoYoutubeBinding).videoView, this.handler.lifecycleOwner, handler.videoActionListener
    )

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        // When the item has no media, null is passed as the link.
        youtubePlayerHelper.handleSingleVideoLink(bean.media?.url)
    }

    companion object {
        val LAYOUT_ID= R.layout.comment_detail_item_video_youtube
    }
}
