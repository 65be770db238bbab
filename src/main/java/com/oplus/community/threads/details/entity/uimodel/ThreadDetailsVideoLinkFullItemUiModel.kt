package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * Represents a video link item that can be displayed in full screen within the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * This class extends [ThreadDetailsItemUiModel] and provides a specific layout for video links.
 *
 * @see ThreadDetailsItemUiModel
 */
class ThreadDetailsVideoLinkFullItemUiModel private constructor(item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Layout resource ID for this video link item.
     */
    override val layoutId = R.layout.threads_details_item_video_youtube_full

    /**
     * Companion object to create instances of [ThreadDetailsVideoLinkFullItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsVideoLinkFullItemUiModel] from the provided [BaseThreadItem].
         *
         * @param item The base thread item to be used for creating the video link item.
         * @return A new instance of [ThreadDetailsVideoLinkFullItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsVideoLinkFullItemUiModel {
            // Private constructor makes this the only factory; it differs from
            // ThreadDetailsVideoLinkItemUiModel only in using the full-screen video link layout.
            return ThreadDetailsVideoLinkFullItemUiModel(item)
        }
    }
}
