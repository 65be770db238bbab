/*
 * A ViewHolder that caches findViewById results by view id.
 */
package com.oplus.community.common.ui.adapter.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder of the community lists; keeps the child views it has looked up.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        // The cast is unchecked: asking for the wrong view class fails with a ClassCastException
        // at the caller, not here.
        return getViewOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(@IdRes viewId: Int): T? {
        val cached = views.get(viewId)
        if (cached != null) return cached as T
        val found = itemView.findViewById<T>(viewId)
        // Only hits are cached, so a missing id is searched again on every call.
        if (found != null) views.put(viewId, found)
        return found
    }
}
