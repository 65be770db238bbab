/*
 * Wraps the grid's layout pass so that an IndexOutOfBoundsException thrown from it is logged
 * instead of crashing. The rest of that pass is skipped, and any other exception still propagates.
 */
package com.heytap.store.base.core.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.LogUtils

/**
 * GridLayoutManager that survives the "Inconsistency detected" crash of a list whose data
 * changed without a matching notify: the layout pass is logged and skipped.
 */
open class GridWrapperLayoutManager(context: Context?, spanCount: Int, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The tag names this class, so the logs tell the three wrappers apart.
            LogUtils.e("GridWrapperLayoutManager", "onLayoutChildren", e)
        }
    }
}
