/*
 * Binds each order item to an editable review row and wires every newly created holder to shared
 * collaborators. These are one lazily built popup for the description button, the hosting context
 * as upload observable when it implements that interface, and the photo-viewing callback. Holders
 * are wired once at creation, so rebinding only refreshes their content.
 */
package com.heytap.store.order.views.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.order.R
import com.heytap.store.order.interfaces.IReviewUploadObservable
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.views.adapters.viewholders.ReviewEditViewHolder
import com.heytap.store.order.views.widgets.DescriptionPopup

class ReviewEditAdapter : BaseQuickAdapter<OrderItem, ReviewEditViewHolder>(R.layout.order_review_edit_item) {

    /**
     * Copied into each holder when the holder is created, so it must be set before rows appear;
     * reassigning it later does not reach existing holders.
     */
    var checkPhotosOperation: ((list: List<String>, position: Int) -> Unit)? = null

    /**
     * Null when the adapter's context does not implement the interface, in which case holders are
     * never registered as observers.
     */
    private val reviewUploadObservable: IReviewUploadObservable? by lazy {
        context as? IReviewUploadObservable?
    }

    /**
     * Built on the first description click and shared by all rows, so the adapter must already be
     * attached to a RecyclerView by then.
     */
    private val descriptionPopup: DescriptionPopup by lazy {
        DescriptionPopup(recyclerView)
    }

    private val descriptionClickListener: (v: View) -> Unit = {
        showDescriptionPopup(it)
    }

    override fun convert(holder: ReviewEditViewHolder, item: OrderItem) {
        holder.setContent(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ReviewEditViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.onDescriptionClickListener = descriptionClickListener
        reviewUploadObservable?.addObserver(holder)
        holder.checkPhotosOperation = checkPhotosOperation
        return holder
    }

    private fun showDescriptionPopup(v: View) {
        descriptionPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
