/*
 * Renders one product line of an order, showing image, name, quantity and price, and tolerates a
 * null item or missing fields by substituting empty text or "0".
 */
package com.heytap.store.order.views.adapters.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.order.R
import com.heytap.store.order.databinding.OrderGoodItemBinding
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.platform.tools.ResourcesUtils

internal class UnReviewItemViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    private val binding: OrderGoodItemBinding? = DataBindingUtil.bind(itemView)

    fun setContent(orderItem: OrderItem?) {
        binding?.run {
            ImageBindingAdapter.bindSquareUrl(orderGoodIv, orderItem?.orderItemAttachment?.image ?: "", null)
            orderGoodTitle.text = orderItem?.orderItemAttachment?.name ?: ""
            // When the item or its count is null, the text "0" fills the format placeholder, so
            // the quantity line always shows a value.
            orderGoodCount.text = String.format(ResourcesUtils.getString(R.string.order_good_amount_format), orderItem?.skuCount ?: "0")
            orderGoodPrice.text = PriceUtils.formatPriceWithUnit(orderItem?.price ?: "")
        }
    }
}
