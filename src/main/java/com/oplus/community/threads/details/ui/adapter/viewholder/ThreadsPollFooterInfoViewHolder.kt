/*
 * Binds the poll footer info row by passing a NumberFormat and the item's poll state to the
 * layout's data-binding variables, so the layout does the rendering.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.icu.text.NumberFormat
import android.view.ViewGroup
import com.oplus.community.model.entity.item.ThreadDetailsPollFooterItem
import com.oplus.community.shorts.BR
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

internal class ThreadsPollFooterInfoViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler,
    private val numberFormat: NumberFormat
) : ThreadsBaseViewHolder<ThreadsDetailsItemPollFooterInfoBinding>(parent, LAYOUT_ID, handler) {

    companion object {
        val LAYOUT_ID: Int = R.layout.threads_details_item_poll_footer_info
    }
    /**
     * Items that are not a ThreadDetailsPollFooterItem set no variables but still reach the base
     * binding; the NumberFormat given at construction is reused on every bind.
     */
    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        (bean.item as? ThreadDetailsPollFooterItem)?.also { item ->
            dataBinding?.setVariable(BR.numberFormat, numberFormat)
            dataBinding?.setVariable(BR.pollState, item.pollState)
        }
        super.onBindingView(bean)
    }
}
