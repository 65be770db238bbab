package com.heytap.store.base.core.widget.databinding

import android.view.View

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

/**
 * @Description: RecyclerView 的绑定适配器。用于重新定义实现 RecyclerView 属性的赋值操作。
 */
object RecyclerViewBindingAdapter {

    /**
     * @Description: 为 [RecyclerView.setOverScrollMode]
     * 赋值为 @AttrRes [android.view.View.OVER_SCROLL_ALWAYS],
     * [android.view.View.OVER_SCROLL_IF_CONTENT_SCROLLS] or
     * [android.view.View.OVER_SCROLL_NEVER].
     *
     * @param [toOverScrollMode] @AttrRes [android.view.View.OVER_SCROLL_ALWAYS],
     * [android.view.View.OVER_SCROLL_IF_CONTENT_SCROLLS] or
     * [android.view.View.OVER_SCROLL_NEVER].
     *
     * @see [android.view.View.setOverScrollMode]
     */
    @JvmStatic
    @BindingAdapter("android:bind_over_scroll_mode_to_recycler_view")
    fun RecyclerView.bindOverScroll(
        toOverScrollMode: Int? = View.OVER_SCROLL_ALWAYS
    ) {
        // A null binding value falls back to OVER_SCROLL_ALWAYS, the same as the parameter
        // default.
        overScrollMode = toOverScrollMode ?: View.OVER_SCROLL_ALWAYS
    }

    /**
     * @Description: 为 [android.view.View.setOverScrollMode]
     * 赋值为 @AttrRes [android.view.View.OVER_SCROLL_ALWAYS] or
     * [android.view.View.OVER_SCROLL_NEVER].
     *
     * @param [isOverScroll] true or false.
     *
     * @see [android.view.View.setOverScrollMode]
     */
    @JvmStatic
    @BindingAdapter("android:bind_over_scroll_boolean_to_recycler_view")
    fun RecyclerView.bindOverScroll(
        isOverScroll: Boolean?
    ) {
        // Note the inversion: true gives OVER_SCROLL_NEVER and false or null gives
        // OVER_SCROLL_ALWAYS.
        overScrollMode = if (isOverScroll == true)
            View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
    }

    /**
     * @Description: 为 [RecyclerView.addItemDecoration] 赋值。
     *
     * @param [itemDecoration] @see [RecyclerView.ItemDecoration]
     */
    @JvmStatic
    @BindingAdapter("android:bind_item_decoration_to_recycler_view")
    fun RecyclerView.bindItemDecoration(
        itemDecoration: RecyclerView.ItemDecoration?
    ) {
        // 添加新的 ItemDecoration 之前，先移除之前添加的。
        itemDecoration?.apply {
            // Only the decoration at index 0 is removed, so with more than one decoration the rest
            // stay; a null decoration leaves all existing ones untouched.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(this)
        }
    }

    /**
     * @Description: 为 RecyclerView 设置 Adapter 和 LayoutManager。
     * 若新的 LayoutManager 与当前的相同或已附加到窗口，则不重新设置 LayoutManager。
     *
     * @param [newAdapter] 新的 [RecyclerView.Adapter]
     * @param [newLayoutManager] 新的 [RecyclerView.LayoutManager]
     * @param [sizeLookup] GridLayoutManager 使用的 [GridLayoutManager.SpanSizeLookup]
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_adapter_to_recycler_view",
        "android:bind_layout_manager_to_recycler_view",
        "android:bind_span_size_lookup_to_recycler_view"
    )
    /**
     * All three attributes must be bound together, since requireAll is not disabled.
     */
    fun RecyclerView.bindSetting(
        newAdapter: RecyclerView.Adapter<*>?,
        newLayoutManager: RecyclerView.LayoutManager?,
        sizeLookup: GridLayoutManager.SpanSizeLookup?
    ) {
        newLayoutManager?.apply {
            // Skips reassigning the same manager and any manager already attached, so rebinding
            // does not reset layout or throw for a manager owned by another RecyclerView.
            if (this != layoutManager && !this.isAttachedToWindow) {
                try {
                    layoutManager = this
                } catch (ex: IllegalArgumentException) {
                    // A rejected manager is only logged, and the adapter is still set below.
                    ex.printStackTrace()
                }
            }
        }
        // Set after the layout manager so the adapter attaches with the new manager in place; a
        // null newAdapter clears the list.
        adapter = newAdapter
        // 设置 RecyclerView 的 GridLayoutManager.SpanSizeLookup 占用格子数
        if (layoutManager != null && layoutManager is GridLayoutManager) {
            sizeLookup?.apply {
                (layoutManager as GridLayoutManager).setSpanSizeLookup(this)
            }
        }
    }
}
