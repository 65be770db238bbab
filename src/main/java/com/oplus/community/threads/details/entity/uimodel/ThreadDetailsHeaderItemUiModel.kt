/*
 * Wraps a thread item as the header row of thread details, using the threads_details_item_header
 * layout; the article comes from the item, and instances are built through generateInstance.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadDetailsHeaderItem
import com.oplus.community.shorts.R

class ThreadDetailsHeaderItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.threads_details_item_header
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_header
     */
    override val layoutId: Int
        get() = R.layout.threads_details_item_header

    /**
     * Returns the article only for a ThreadDetailsHeaderItem; any other item type gives null
     * instead of a cast error.
     */
    override val threadDetails: CircleArticle?
        get() = (item as? ThreadDetailsHeaderItem)?.threadDetails



    companion object {
        fun generateInstance(item: BaseThreadItem): ThreadDetailsHeaderItemUiModel {
            return ThreadDetailsHeaderItemUiModel(item)
        }
    }
}
