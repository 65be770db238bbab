/*
 * Binds a reviewed order item into its row and into a horizontal picture list inside it. The
 * picture adapter's click is wired once, in init, to a lambda that reads the holder's current pics
 * and listener at click time. Recycling the holder for another item therefore needs no rewiring.
 */
package com.heytap.store.order.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.order.R
import com.heytap.store.order.models.bean.OrderItem

/** A reviewed item: the product, the stars and text of its review, and its pictures (a tap opens them). */
class ReviewedViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val picAdapter = ReviewedPicAdapter()
    private var pics: List<String> = emptyList()
    private var onImgListClickListener: ((data: List<String>, position: Int) -> Unit)? = null

    init {
        itemView.findViewById<RecyclerView>(R.id.order_reviewed_pics).apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = picAdapter
        }
        picAdapter.onImgItemClickListener = { position -> onImgListClickListener?.invoke(pics, position) }
    }

    fun setContent(item: OrderItem) {
        // Missing attachment data falls back to an empty image URL. The title falls back to
        // skuName, then to an empty string.
        ImageBindingAdapter.bindSquareUrl(itemView.findViewById<ImageView>(R.id.order_reviewed_product_img),
            item.orderItemAttachment?.image ?: "", null)
        itemView.findViewById<TextView>(R.id.order_reviewed_product_title).text = item.orderItemAttachment?.name ?: item.skuName ?: ""
        // An item without a review shows zero stars, empty text and no pictures.
        itemView.findViewById<RatingBar>(R.id.order_reviewed_rating).rating = (item.review?.star ?: 0).toFloat()
        itemView.findViewById<TextView>(R.id.order_reviewed_content).text = item.review?.content ?: ""
        // pics is set before the adapter gets it, so a clicked position indexes the same list that
        // is shown.
        pics = item.review?.images.orEmpty()
        picAdapter.setList(pics)
    }

    fun setOnImgListClickListener(listener: ((data: List<String>, position: Int) -> Unit)?) {
        onImgListClickListener = listener
    }
}
