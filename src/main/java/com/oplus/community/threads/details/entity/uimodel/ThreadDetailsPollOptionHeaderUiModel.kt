package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsPollOptionHeaderViewHolder

/**
 * The model represents a header item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter]
 * for poll options.
 *
 * It extends [ThreadDetailsItemUiModel] and provides the layout ID for the header.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsPollOptionHeaderUiModel private constructor(
    item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout ID for the poll option header.
     *
     * @return The layout resource ID for the poll option header.
     */
    override val layoutId = ThreadsPollOptionHeaderViewHolder.LAYOUT_ID

    /**
     * Companion object to create instances of [ThreadDetailsPollOptionHeaderUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsPollOptionHeaderUiModel].
         *
         * @param item The base thread item.
         * @return A new instance of [ThreadDetailsPollOptionHeaderUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsPollOptionHeaderUiModel {
            // The constructor is private, so instances come only from here; the layout ID is read
            // from ThreadsPollOptionHeaderViewHolder, keeping model and holder on the same
            // constant.
            return ThreadDetailsPollOptionHeaderUiModel(item)
        }
    }
}
