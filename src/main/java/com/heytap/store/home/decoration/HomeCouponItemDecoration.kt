/*
 * Only outRect.right is set, so the other sides keep the values RecyclerView passes in.
 */
package com.heytap.store.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal gap between the coupons of the home coupon module: none after the last coupon.
 */
class HomeCouponItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // 8 dp in pixels, e.g. 24 at density 3.0; toInt drops any fraction.
        val gap = (8 * view.resources.displayMetrics.density).toInt()
        outRect.right = if (position == last) 0 else gap
    }
}
