/*
 * Binds the square-nine item layout to ThreadsBaseViewHolder and adds no binding logic of its own.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemSquareNineBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsSquareNineViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemSquareNineBinding>(
        parent,
        LAYOUT_ID,
        handler
    ) {
    companion object {
        /**
         * Kept in the companion so adapter code can read the layout id without an instance.
         */
        val LAYOUT_ID = R.layout.threads_details_item_square_nine
    }
}
