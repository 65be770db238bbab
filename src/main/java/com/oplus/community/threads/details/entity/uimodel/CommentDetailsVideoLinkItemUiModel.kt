/*
 * Wraps a thread item as a video link row in comment details, bound to the
 * comment_detail_item_video_youtube layout; every other property keeps the base class behaviour.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

class CommentDetailsVideoLinkItemUiModel private constructor(item: BaseThreadItem) : ThreadDetailsItemUiModel(item) {

    override val layoutId: Int
        get() {
            return R.layout.comment_detail_item_video_youtube
        }

    companion object {
        fun generateInstance(item: BaseThreadItem): CommentDetailsVideoLinkItemUiModel {
            return CommentDetailsVideoLinkItemUiModel(item)
        }
    }

}
