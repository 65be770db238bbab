/*
 * Every card gets 4dp on each side, so two neighbours end up 8dp apart and the outer edges get
 * 4dp.
 */
package com.heytap.store.product.views.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

/** Gaps around the cards of the two-column recommendation grid. */
class SearchRecommendDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = SizeUtils.dp2px(4f)
        outRect.set(half, half, half, half)
    }
}
