/*
 * Lists review image URLs and reports taps by the holder's layout position, read at click time so
 * the index stays current after items shift.
 */
package com.heytap.store.order.views.adapters.viewholders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.order.R

class ReviewedPicAdapter : BaseQuickAdapter<String, ReviewedPicViewHolder>(R.layout.order_reviewed_pic_item) {
    var onImgItemClickListener: ((position: Int) -> Unit)? = null

    override fun convert(holder: ReviewedPicViewHolder, item: String) {
        holder.setContent(item)
        holder.itemView.setOnClickListener {
            onImgItemClickListener?.invoke(holder.layoutPosition)
        }
    }
}
