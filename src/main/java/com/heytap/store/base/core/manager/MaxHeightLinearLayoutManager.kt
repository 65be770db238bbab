/*
 * Limits the measured height of a linear RecyclerView layout to a dimension resource, and catches
 * exceptions thrown while laying out children. Measurement goes through setMeasuredDimension,
 * where only the height spec is replaced; layout errors are printed instead of propagating.
 */
package com.heytap.store.base.core.manager

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.ResourcesUtils

class MaxHeightLinearLayoutManager(
    context: Context,
    orientation: Int,
    @DimenRes
    private val maxHeightRes: Int = -1
) : LinearWrapperLayoutManager(context, orientation, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
        // With a resource given, the height spec becomes AT_MOST that pixel size, so shorter
        // content keeps its own height; the default of -1 passes the parent's spec through
        // unchanged.
        super.setMeasuredDimension(
            childrenBounds,
            wSpec,
            if (maxHeightRes != -1)
                View.MeasureSpec.makeMeasureSpec(
                    ResourcesUtils.getDimensionPixelOffset(maxHeightRes),
                    View.MeasureSpec.AT_MOST
                )
            else hSpec
        )
    }
}
