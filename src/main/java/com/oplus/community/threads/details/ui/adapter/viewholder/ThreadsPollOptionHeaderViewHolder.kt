/*
 * Holder for the row above a poll's options; it only inflates its layout through the base class
 * and adds no binding of its own.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionHeaderBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

internal class ThreadsPollOptionHeaderViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemPollOptionHeaderBinding>(parent, LAYOUT_ID, handler) {

    companion object {
        val LAYOUT_ID: Int = R.layout.threads_details_item_poll_option_header
    }
}
