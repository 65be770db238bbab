package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a multi-image item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * @property threadDetails Circle article details containing additional information about the thread.
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsMultiImageItemUiModel private constructor(
    item: BaseThreadItem,
    override val threadDetails: CircleArticle? = null
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout resource ID for this UI model.
     *
     * @return Layout resource ID [R.layout.threads_details_item_square_nine]
     */
    override val layoutId = R.layout.threads_details_item_square_nine

    /**
     * Companion object to create instances of [ThreadDetailsMultiImageItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsMultiImageItemUiModel].
         *
         * @param item The base thread item.
         * @param articleDetails The circle article details associated with the thread, if available.
         * @return A new instance of [ThreadDetailsMultiImageItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem, articleDetails: CircleArticle?): ThreadDetailsMultiImageItemUiModel {
            // The constructor is private, so this factory is the only way to build the model;
            // articleDetails may be null and is stored unchanged as threadDetails, which defaults
            // to null when omitted.
            return ThreadDetailsMultiImageItemUiModel(item, articleDetails)
        }
    }
}
