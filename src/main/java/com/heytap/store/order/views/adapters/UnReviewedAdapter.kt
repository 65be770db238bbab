/*
 * Lists orders still awaiting review with load-more paging, handing each bound order to the
 * holder's setContent for all per-row rendering.
 */
package com.heytap.store.order.views.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.heytap.store.order.R
import com.heytap.store.order.models.bean.Order
import com.heytap.store.order.views.adapters.viewholders.UnReviewedViewHolder

class UnReviewedAdapter : BaseQuickAdapter<Order, UnReviewedViewHolder>(R.layout.order_un_review_item), LoadMoreModule {
    override fun convert(holder: UnReviewedViewHolder, item: Order) {
        holder.setContent(item)
    }
}
