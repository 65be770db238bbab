package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a quote author item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * This class extends [ThreadDetailsItemUiModel] and provides the layout resource ID for the quote author item.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsQuoteAuthorItemUiModel private constructor(item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout resource ID for this UI model.
     */
    override val layoutId = R.layout.threads_details_item_quote_author

    /**
     * Companion object to create instances of [ThreadDetailsQuoteAuthorItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsQuoteAuthorItemUiModel].
         *
         * @param item The base thread item to be associated with this UI model.
         * @return A new instance of [ThreadDetailsQuoteAuthorItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsQuoteAuthorItemUiModel {
            // Private constructor makes this the sole factory; the item passes straight to the
            // base class and the quote author layout is fixed for every instance.
            return ThreadDetailsQuoteAuthorItemUiModel(item)
        }
    }
}
