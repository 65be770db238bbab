/*
 * Divider row of the thread details. After the base binding, it passes the divider item's li infos
 * to the liSymbol view.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.model.entity.item.ThreadDividerItem
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemDividerBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The view holder of thread divider
 *
 */
class ThreadsDividerViewHolder(parent: ViewGroup, handler: RichArticleItemHandler
) : ThreadsBaseViewHolder<ThreadsDetailsItemDividerBinding>(parent, LAYOUT_ID, handler) {
    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        // Items that are not a ThreadDividerItem keep only the base binding and get no li infos.
        val item = bean.item as? ThreadDividerItem ?: return
        this.dataBinding?.apply {
            // If liSymbol is null in the binding, the li infos are not set.
            this.liSymbol?.setLiInfos(item.liInfos)
        }
    }
    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_divider
    }
}
