/*
 * Wraps a thread item as an image row in comment details; only the layout is set here, and the
 * image is read through the base class media property from the item's attachment.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

class CommentDetailsImageItemUiModel private constructor(item: BaseThreadItem) : ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_image
     */
    override val layoutId: Int
        get() = R.layout.comment_detail_item_image

    companion object {
        fun generateInstance(item: BaseThreadItem): CommentDetailsImageItemUiModel {
            return CommentDetailsImageItemUiModel(item)
        }
    }

}
