/*
 * Wraps a thread item as a video row in comment details; it only fixes the
 * comment_detail_item_video_normal layout and leaves media, read from the item's attachment, to
 * the base class.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

class CommentDetailsVideoItemUiModel private constructor(item: BaseThreadItem) : ThreadDetailsItemUiModel(item) {

    override val layoutId: Int
        get() {
            return R.layout.comment_detail_item_video_normal
        }

    companion object {
        fun generateInstance(item: BaseThreadItem): CommentDetailsVideoItemUiModel {
            return CommentDetailsVideoItemUiModel(item)
        }
    }
}
