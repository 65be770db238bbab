/*
 * Text row of the comment list. After the base class binds data and handler, it loads sticker
 * images for the item's text into the comment content view.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentDetailItemTextBinding
import com.oplus.community.sticker.ui.utils.loadStickerImages
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder class of comment text.
 */
class CommentTextViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<CommentDetailItemTextBinding>(parent, LAYOUT_ID, handler){

    /**
     * Super runs first so the data variable is bound before the stickers are loaded.
     */
    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        // If the binding or its commentContent view is null, sticker loading is skipped.
        dataBinding?.commentContent?.apply {
            loadStickerImages(bean.text)
        }
    }

    companion object {
        val LAYOUT_ID=  R.layout.comment_detail_item_text
    }
}
