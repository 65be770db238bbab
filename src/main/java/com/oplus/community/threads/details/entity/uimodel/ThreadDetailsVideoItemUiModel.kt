package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a video item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsVideoItemUiModel private constructor(item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout resource ID for the video item.
     *
     * @return The layout resource ID [R.layout.threads_details_item_video_normal].
     */
    override val layoutId = R.layout.threads_details_item_video_normal

    /**
     * Holds the factory for this model; the constructor is private.
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsVideoItemUiModel] with the provided [BaseThreadItem].
         *
         * @param item The base thread item to be associated with the UI model.
         * @return A new instance of [ThreadDetailsVideoItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsVideoItemUiModel {
            // Sole construction path; always binds the normal video layout, while the full-screen
            // variant lives in ThreadDetailsVideoFullItemUiModel.
            return ThreadDetailsVideoItemUiModel(item)
        }
    }
}
