/*
 * Each row inflates order_good_item. convert hands the row's OrderItem to
 * UnReviewItemViewHolder.setContent, which fills it.
 */
package com.heytap.store.order.views.adapters.viewholders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.order.R
import com.heytap.store.order.models.bean.OrderItem

/** The goods of one order awaiting review, one row each. */
internal class UnReviewItemAdapter : BaseQuickAdapter<OrderItem, UnReviewItemViewHolder>(R.layout.order_good_item) {
    override fun convert(holder: UnReviewItemViewHolder, item: OrderItem) {
        holder.setContent(item)
    }
}
