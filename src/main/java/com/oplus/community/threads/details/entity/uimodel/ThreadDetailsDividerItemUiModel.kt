/*
 * Wraps a thread item as a divider row in thread details using threads_details_item_divider; it
 * differs from the comment-details divider only in that layout, and the text and detail properties
 * stay null.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

class ThreadDetailsDividerItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_divider
     * @see com.oplus.community.shorts.R.layout.threads_details_item_divider
     *
     */
    override val layoutId: Int
        get() = R.layout.threads_details_item_divider

    companion object {
        fun generateInstance(item: BaseThreadItem): ThreadDetailsDividerItemUiModel {
            return ThreadDetailsDividerItemUiModel(item)
        }
    }
}
