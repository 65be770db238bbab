/*
 * Wraps a thread item as a text row in comment details, bound to the comment_detail_item_text
 * layout; generateInstance is the only way to build one because the constructor is private.
 */
package com.oplus.community.threads.details.entity.uimodel

import android.text.Spanned
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.shorts.R

class CommentDetailsContentItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_text
     * @see com.oplus.community.shorts.R.layout.threads_details_item_text
     */
    override val layoutId: Int
        get() = R.layout.comment_detail_item_text

    /**
     * Null whenever the wrapped item is not a ThreadContentItem, since the safe cast returns null
     * instead of throwing.
     */
    override val text: Spanned?
        get() = (item as? ThreadContentItem)?.text

    companion object {
        fun generateInstance(item: BaseThreadItem): CommentDetailsContentItemUiModel {
            return CommentDetailsContentItemUiModel(item)
        }
    }
}
