package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.shorts.R

/**
 * The model represents a video link item in the [com.oplus.community.threads.details.ui.adapter.ThreadDetailsAdapter].
 *
 * This class extends [ThreadDetailsItemUiModel] and provides a specific layout for video links.
 */
class ThreadDetailsVideoLinkItemUiModel private constructor(item: BaseThreadItem
) : ThreadDetailsItemUiModel(item) {

    /**
     * Fixed layout for the non-full-screen video link item; the full-screen variant uses a
     * separate layout in ThreadDetailsVideoLinkFullItemUiModel.
     */
    override val layoutId = R.layout.threads_details_item_video_youtube

    /**
     * Companion object to create instances of [ThreadDetailsVideoLinkItemUiModel].
     */
    companion object {
        /**
         * Generates an instance of [ThreadDetailsVideoLinkItemUiModel] with the provided [BaseThreadItem].
         *
         * @param item The base thread item to be associated with the video link.
         * @return A new instance of [ThreadDetailsVideoLinkItemUiModel].
         */
        fun generateInstance(item: BaseThreadItem): ThreadDetailsVideoLinkItemUiModel {
            // Only construction path, because the constructor is private; the item is stored in
            // the base class unchanged.
            return ThreadDetailsVideoLinkItemUiModel(item)
        }
    }
}
