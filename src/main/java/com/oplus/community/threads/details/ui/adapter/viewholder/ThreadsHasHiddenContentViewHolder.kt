package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTitleBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * View holder for the item telling that the article has hidden content.
 */
internal class ThreadsHasHiddenContentViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemTitleBinding>(parent, LAYOUT_ID, handler) {

    /**
     * The binding type is ThreadsDetailsItemTitleBinding, so the layout behind LAYOUT_ID must
     * generate a binding castable to that type.
     */
    companion object {
        /** The resource id of layout. */
        val LAYOUT_ID: Int = R.layout.threads_details_item_has_hidden_content
    }
}
