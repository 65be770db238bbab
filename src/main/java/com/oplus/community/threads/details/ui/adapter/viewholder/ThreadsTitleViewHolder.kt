/*
 * Binds the title item layout to ThreadsBaseViewHolder and adds nothing beyond the choice of
 * layout.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTitleBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsTitleViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemTitleBinding>(parent, LAYOUT_ID, handler) {
    companion object {
        /**
         * Kept in the companion so the id can be read before any holder exists.
         */
        val LAYOUT_ID = R.layout.threads_details_item_title
    }
}
