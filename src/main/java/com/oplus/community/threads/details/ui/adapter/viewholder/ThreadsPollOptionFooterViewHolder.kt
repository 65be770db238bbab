/*
 * Holder for the row below a poll's options; it only inflates its layout through the base class
 * and adds no binding of its own.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionFooterBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

internal class ThreadsPollOptionFooterViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemPollOptionFooterBinding>(parent, LAYOUT_ID, handler) {

    companion object {
        val LAYOUT_ID: Int = R.layout.threads_details_item_poll_option_footer
    }
}
