/*
 * Extends ThreadsDetailsAdapter with one extra row type. When the view type equals
 * ThreadsQuoteAuthorViewHolder's layout id, it creates that holder with the shared handler, and
 * every other view type goes to the parent's holder creation.
 */
package com.oplus.community.threads.details.ui.adapter

import android.view.ViewGroup
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsBaseViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsQuoteAuthorViewHolder

class QuoteDetailsAdapter(
    handler: RichArticleItemHandler,
) : ThreadsDetailsAdapter(handler) {
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ThreadsBaseViewHolder<*> =
        if (viewType == ThreadsQuoteAuthorViewHolder.LAYOUT_ID) {
            ThreadsQuoteAuthorViewHolder(
                parent = parent,
                handler = handler,
            )
        } else {
            super.onCreateDefViewHolder(
                parent = parent,
                viewType = viewType,
            )
        }
}
