/*
 * Wraps a thread item as the footer row of comment details, bound to the
 * comment_detail_item_footer layout and built through generateInstance.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.CommentDetailsFooterItem
import com.oplus.community.shorts.R

class CommentDetailsFooterItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_footer
     */
    override val layoutId: Int
        get() = R.layout.comment_detail_item_footer

    /**
     * Returns the footer item's comment; any item that is not a CommentDetailsFooterItem gives
     * null rather than a cast error.
     */
    override val commentDetails: CommentDTO?
        get() = (item as? CommentDetailsFooterItem)?.comment

    companion object {
        fun generateInstance(item: BaseThreadItem): CommentDetailsFooterItemUiModel {
            return CommentDetailsFooterItemUiModel(item)
        }
    }

}
