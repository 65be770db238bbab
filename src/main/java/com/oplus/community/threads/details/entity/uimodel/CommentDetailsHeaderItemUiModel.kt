/*
 * Wraps a thread item as the header row of comment details, using the comment_detail_item_header
 * layout; the private constructor leaves generateInstance as the only way to build it.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.CommentDetailsHeaderItem
import com.oplus.community.shorts.R

class CommentDetailsHeaderItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_header
     */
    override val layoutId: Int
        get() = R.layout.comment_detail_item_header

    /**
     * Null unless the item is a CommentDetailsHeaderItem, whose comment is passed through as is.
     */
    override val commentDetails: CommentDTO?
        get() = (item as? CommentDetailsHeaderItem)?.comment


    companion object {
        fun generateInstance(item: BaseThreadItem): CommentDetailsHeaderItemUiModel {
            return CommentDetailsHeaderItemUiModel(item)
        }
    }
}
