/*
 * Binds the topic-labels item layout to ThreadsBaseViewHolder; this holder overrides nothing, so
 * all binding comes from the base class.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTopicLabelsBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsTopicLabelsViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemTopicLabelsBinding>(
        parent,
        LAYOUT_ID,
        handler
    ) {
    companion object {
        /**
         * Read statically and passed to the base constructor above.
         */
        val LAYOUT_ID = R.layout.threads_details_item_topic_labels
    }
}
