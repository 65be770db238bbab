package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a video item in full screen mode within the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * This class extends [ThreadDetailsItemUiModel] and provides the layout ID specific to the video item.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsVideoFullItemUiModel private constructor(
    item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Returns the layout ID for the video item in full screen mode.
     *
     * @return The layout ID for the video item.
     */
    override val layoutId = R.layout.threads_details_item_video_normal_full

    /**
     * Companion object to create instances of [ThreadDetailsVideoFullItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsVideoFullItemUiModel] based on the provided [BaseThreadItem].
         *
         * @param item The base thread item to be used for generating the video UI model.
         * @return A new instance of [ThreadDetailsVideoFullItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsVideoFullItemUiModel {
            // Private constructor makes this the only way to build the model; it differs from
            // ThreadDetailsVideoItemUiModel only in using the full-screen video layout.
            return ThreadDetailsVideoFullItemUiModel(item)
        }
    }
}
