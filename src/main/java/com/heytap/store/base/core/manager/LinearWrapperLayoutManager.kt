/*
 * Lets a linear list outlive an IndexOutOfBoundsException in its layout pass: the exception is
 * logged under this class's name and the pass ends early, while every other exception is rethrown.
 */
package com.heytap.store.base.core.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.LogUtils

/**
 * LinearLayoutManager that survives the "Inconsistency detected" crash of a list whose data
 * changed without a matching notify: the layout pass is logged and skipped.
 */
open class LinearWrapperLayoutManager(context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Only layout is guarded; scrolling and the other passes run unwrapped.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.e("LinearWrapperLayoutManager", "onLayoutChildren", e)
        }
    }
}
