/*
 * Extend-info row of the thread details. It gives its binding the handler's lifecycle owner once,
 * at construction, and leaves per-item binding to the base class.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemExtendInfoBinding
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder of thread extend info
 */
class ThreadsExtendInfoViewHolder(parent: ViewGroup, handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<ThreadsDetailsItemExtendInfoBinding>(parent, LAYOUT_ID, handler) {

    init {
        // With a lifecycle owner set, any LiveData bound in the layout is observed for that
        // owner's lifecycle.
        dataBinding?.lifecycleOwner = handler.lifecycleOwner
    }


    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_extend_info
    }
}
