/*
 * Feature-label row of the thread details. It inflates the feature-label layout, and binding comes
 * only from ThreadsBaseViewHolder.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemFeatureLabelBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder of thread feature label
 */
class ThreadsFeatureLabelViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<ThreadsDetailsItemFeatureLabelBinding>(parent, LAYOUT_ID, handler){

    /**
     * The layout id is handed to the superclass constructor.
     */
    companion object {
        val LAYOUT_ID= R.layout.threads_details_item_feature_label
    }
}
