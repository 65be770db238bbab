package com.oplus.community.threads.details.entity.uimodel

import android.text.Spanned
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadTitleItem
import com.oplus.community.shorts.R

/**
 * The model represents the title item in the [ThreadDetailsAdapter].
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsTitleItemUiModel private constructor(item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Get the layout resource ID for this UI model.
     * @return Layout resource ID
     */
    override val layoutId = R.layout.threads_details_item_title

    /**
     * Get the text of the title item.
     * @return Spanned text of the title item, or null if not available
     */
    override val text: Spanned?
        get() = when (val item = item) {
            is ThreadTitleItem -> item.text
            else -> null
        }

    /**
     * Holds the factory for this model; the constructor is private, so callers must go through
     * generateInstance.
     */
    companion object {
        /**
         * Generate an instance of [ThreadDetailsTitleItemUiModel].
         * @param item Base thread item
         * @return [ThreadDetailsTitleItemUiModel]
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsTitleItemUiModel {
            // Any BaseThreadItem is accepted, but text is non-null only when the item is a
            // ThreadTitleItem; other item types yield a null title.
            return ThreadDetailsTitleItemUiModel(item)
        }
    }
}
