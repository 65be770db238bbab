/*
 * The picture is bound as a square image from its URL. An item view that is not an ImageView is
 * left untouched.
 */
package com.heytap.store.order.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter

/** One picture of a written review. */
class ReviewedPicViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun setContent(url: String) {
        (itemView as? ImageView)?.let { ImageBindingAdapter.bindSquareUrl(it, url, null) }
    }
}
