/*
 * A picture-row cell whose role is fixed by viewType when the holder is created, not on each bind.
 */
package com.heytap.store.order.views.widgets

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.order.R

/**
 * One cell of a review's picture row: a picked picture (view type 1: a tap opens it (event 2), its corner
 * removes it (event 1)) or the add button (view type 0: a tap picks pictures (event 0)).
 */
internal class ImageViewHolder(private val viewType: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val image: ImageView = itemView.findViewById(R.id.order_exhibition_image)
    private val delete: View = itemView.findViewById(R.id.order_exhibition_delete)

    init {
        delete.visibility = if (viewType == 1) View.VISIBLE else View.GONE
        if (viewType == 0) image.setImageResource(R.drawable.order_exhibition_add)
    }

    fun setContent(url: String) {
        ImageBindingAdapter.bindSquareUrl(image, url, null)
    }

    fun setOnClickListener(listener: (position: Int, eventType: Int) -> Unit) {
        // bindingAdapterPosition is read at tap time, so the position stays correct after items
        // move. It is RecyclerView.NO_POSITION (-1) while the holder is not bound. For example, a
        // tap on a picture at position 2 calls listener(2, 2).
        itemView.setOnClickListener { listener(bindingAdapterPosition, if (viewType == 0) 0 else 2) }
        delete.setOnClickListener { listener(bindingAdapterPosition, 1) }
    }
}
