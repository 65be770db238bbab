/*
 * Wraps a thread item as the extended-info row of thread details, using the
 * threads_details_item_extend_info layout and created only through generateInstance.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadDetailsExtendInfoItem
import com.oplus.community.shorts.R

class ThreadDetailsExtendItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.threads_details_item_extend_info
     */
    override val layoutId: Int
        get() = R.layout.threads_details_item_extend_info

    /**
     * Passes through the article of a ThreadDetailsExtendInfoItem; for any other item type the
     * safe cast yields null.
     */
    override val threadDetails: CircleArticle?
        get() = (item as? ThreadDetailsExtendInfoItem)?.threadDetails

    companion object {
        fun generateInstance(item: BaseThreadItem): ThreadDetailsExtendItemUiModel {
            return ThreadDetailsExtendItemUiModel(item)
        }
    }


}
