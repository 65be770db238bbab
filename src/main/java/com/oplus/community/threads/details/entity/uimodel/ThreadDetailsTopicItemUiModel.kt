package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadDetailsTopicItem
import com.oplus.community.shorts.R

/**
 * The model represents the topic labels in the thread details.
 *
 * It extends [ThreadDetailsItemUiModel] and provides specific functionality for displaying topic labels.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsTopicItemUiModel private constructor(
    item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout ID for the topic labels item.
     *
     * @return The layout resource ID for the item: [R.layout.threads_details_item_topic_labels].
     */
    override val layoutId = R.layout.threads_details_item_topic_labels

    /**
     * Returns the thread details associated with this topic item.
     *
     * @return The [CircleArticle] representing the thread details, or null if the item is not a topic item.
     */
    override val threadDetails: CircleArticle?
        get() = when (val item = item) {
            is ThreadDetailsTopicItem -> item.threadDetails
            else -> null
        }

    /**
     * Holds the factory for this model; the constructor is private, so callers must go through
     * generateInstance.
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsTopicItemUiModel].
         *
         * @param item The base thread item.
         * @return A new instance of [ThreadDetailsTopicItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsTopicItemUiModel {
            // Any BaseThreadItem is accepted, but threadDetails is recomputed on each read and is
            // non-null only when the item is a ThreadDetailsTopicItem; otherwise it is null.
            return ThreadDetailsTopicItemUiModel(item)
        }
    }
}
