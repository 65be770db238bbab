/*
 * Holder for the quoted author's row; it only inflates its layout through the base class and adds
 * no binding of its own.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemQuoteAuthorBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

internal class ThreadsQuoteAuthorViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemQuoteAuthorBinding>(parent, LAYOUT_ID, handler) {

    companion object {
        /** The resource id of layout. */
        val LAYOUT_ID: Int = R.layout.threads_details_item_quote_author
    }
}
