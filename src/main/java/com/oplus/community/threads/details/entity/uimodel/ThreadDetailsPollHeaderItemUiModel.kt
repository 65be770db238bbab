package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a poll header item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * This class extends [ThreadDetailsItemUiModel] and sets the layout ID to
 * [R.layout.threads_details_item_poll_header_space].
 */
class ThreadDetailsPollHeaderItemUiModel private constructor(item: BaseThreadItem) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout resource ID for this UI model.
     */
    override val layoutId = R.layout.threads_details_item_poll_header_space

    /**
     * Companion object to create instances of [ThreadDetailsPollHeaderItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsPollHeaderItemUiModel] with the provided thread item.
         *
         * @param item The base thread item to be displayed.
         * @return A new instance of [ThreadDetailsPollHeaderItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsPollHeaderItemUiModel {
            // Only way to create this model, since the constructor is private; every instance uses
            // the same header space layout whatever item is passed.
            return ThreadDetailsPollHeaderItemUiModel(item)
        }
    }
}
