/*
 * Shows already-reviewed order items in a load-more list, re-attaching the image-click callback on
 * every bind so a reassigned listener reaches rows as they are rebound.
 */
package com.heytap.store.order.views.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.heytap.store.order.R
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.views.adapters.viewholders.ReviewedViewHolder

class ReviewedAdapter : BaseQuickAdapter<OrderItem, ReviewedViewHolder>(R.layout.order_reviewed_item), LoadMoreModule {

    var onImgListClickListener: ((data: List<String>, position: Int) -> Unit)? = null

    override fun convert(holder: ReviewedViewHolder, item: OrderItem) {
        holder.setContent(item)
        holder.setOnImgListClickListener(onImgListClickListener)
    }
}
