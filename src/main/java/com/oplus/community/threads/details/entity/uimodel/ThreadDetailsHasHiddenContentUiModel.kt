/*
 * Wraps a thread item as the row that marks hidden content in thread details; only the layout is
 * chosen here, so text, commentDetails and threadDetails stay null from the base class.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

class ThreadDetailsHasHiddenContentUiModel private constructor(item: BaseThreadItem) : ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.threads_details_item_has_hidden_content
     */
    override val layoutId: Int
        get() = R.layout.threads_details_item_has_hidden_content

    companion object {
        fun generateInstance(item: BaseThreadItem): ThreadDetailsHasHiddenContentUiModel {
            return ThreadDetailsHasHiddenContentUiModel(item)
        }
    }
}
