package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollOptionFooterViewHolder

/**
 * The model represents a poll option footer item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * It extends [ThreadDetailsItemUiModel] and provides the layout ID for the footer item.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsPollOptionFooterUiModel private constructor(
    item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout resource ID for the poll option footer item.
     *
     * @return The layout resource ID [ThreadsPollOptionFooterViewHolder.LAYOUT_ID].
     */
    override val layoutId = ThreadsPollOptionFooterViewHolder.LAYOUT_ID

    /**
     * Companion object to create instances of [ThreadDetailsPollOptionFooterUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsPollOptionFooterUiModel] from the provided [BaseThreadItem].
         *
         * @param item The base thread item to be used for generating the UI model.
         * @return A new instance of [ThreadDetailsPollOptionFooterUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsPollOptionFooterUiModel {
            // Sole factory, as the constructor is private; the layout comes from
            // ThreadsPollOptionFooterViewHolder.LAYOUT_ID, so the model and its view holder stay
            // tied to one constant instead of a separate resource reference.
            return ThreadDetailsPollOptionFooterUiModel(item)
        }
    }
}
