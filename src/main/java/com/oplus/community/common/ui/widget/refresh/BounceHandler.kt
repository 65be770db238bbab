/*
 * Decides whether a scrollable child view sits at its top or bottom edge, allowing a downward drag
 * or an upward pull to begin.
 */
package com.oplus.community.common.ui.widget.refresh

import android.annotation.SuppressLint
import android.view.View
import android.widget.AbsListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BounceHandler : IBounceHandler {
    @SuppressLint("ObsoleteSdkInt")
    private fun canScrollDown(v: View): Boolean {
        return v.canScrollVertically(1)
    }

    private fun canScrollUP(v: View): Boolean {
        if (v is AbsListView) {
            // True once the list is past item zero or its first child sits above the top padding.
            // An empty list counts as being at the top.
            return if (v.childCount > 0) v.firstVisiblePosition > 0 || v.getChildAt(0).top < v.paddingTop else false
        } else if (v is RecyclerView) {
            if (v.layoutManager is LinearLayoutManager) {
                val layoutManager = v.layoutManager as LinearLayoutManager
                return if (layoutManager.childCount > 0) (layoutManager.findFirstVisibleItemPosition() > 0
                        || v.getChildAt(0).top < v.paddingTop) else false
            }
        }
        // Other views, and RecyclerViews without a LinearLayoutManager, use the platform
        // upward-scroll check.
        return v.canScrollVertically(-1)
    }

    override fun canChildDrag(v: View): Boolean {
        return !this.canScrollUP(v)
    }

    override fun canChildPull(v: View): Boolean {
        return !this.canScrollDown(v)
    }
}
