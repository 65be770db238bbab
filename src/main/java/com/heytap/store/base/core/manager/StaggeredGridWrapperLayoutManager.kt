/*
 * Catches an IndexOutOfBoundsException from the staggered grid's layout pass and logs it, ending
 * that pass instead of crashing. The constructor takes only the span count and orientation and
 * passes them straight through.
 */
package com.heytap.store.base.core.manager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.heytap.store.platform.tools.LogUtils

/**
 * StaggeredGridLayoutManager that survives the "Inconsistency detected" crash of a list whose
 * data changed without a matching notify: the layout pass is logged and skipped.
 */
open class StaggeredGridWrapperLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.e("StaggeredGridWrapperLayoutManager", "onLayoutChildren", e)
        }
    }
}
