package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollOptionViewHolder

/**
 * The model represents a poll option item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * It extends [ThreadDetailsItemUiModel] and provides the layout ID for the poll option item.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsPollOptionItemUiModel private constructor(
    item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout ID for this UI model.
     *
     * @return The layout ID for [ThreadsPollOptionViewHolder].
     */
    override val layoutId = ThreadsPollOptionViewHolder.LAYOUT_ID

    /**
     * Companion object to create instances of [ThreadDetailsPollOptionItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsPollOptionItemUiModel].
         *
         * @param item The base thread item to be used for the UI model.
         * @return A new instance of [ThreadDetailsPollOptionItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsPollOptionItemUiModel {
            // Only construction path, because the constructor is private; the layout ID is taken
            // from ThreadsPollOptionViewHolder.LAYOUT_ID so both sides agree on one value.
            return ThreadDetailsPollOptionItemUiModel(item)
        }
    }
}
