package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a poll footer item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * This class extends [ThreadDetailsItemUiModel] and provides the layout resource ID for the poll footer item.
 */
class ThreadDetailsPollFooterItemUiModel private constructor(item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout resource ID for this UI model.
     */
    override val layoutId = R.layout.threads_details_item_poll_footer_info

    /**
     * Companion object to create instances of [ThreadDetailsPollFooterItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsPollFooterItemUiModel] with the provided thread item.
         *
         * @param item The base thread item to be associated with the UI model.
         * @return A new instance of [ThreadDetailsPollFooterItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsPollFooterItemUiModel {
            // The private constructor makes this the sole entry point; the item is handed to the
            // base class unchanged, and the layout is fixed at construction regardless of the
            // item's contents.
            return ThreadDetailsPollFooterItemUiModel(item)
        }
    }
}
