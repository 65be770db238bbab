/*
 * Sets common View properties from layout attributes, and each adapter changes only the property
 * it names. For nullable arguments, the size, margin, padding and background-color adapters keep
 * the current value on null. The visibility and selected adapters treat null as false, and the
 * background-drawable adapter clears the background on null.
 */
package com.heytap.store.base.core.widget.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * 通用 View 属性的绑定适配器：可见性、尺寸、边距、背景与选中状态。null 表示不改动该项。
 */
object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:bind_visible_or_gone")
    fun bindVisibleOrGone(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("android:bind_visible_or_invisible")
    fun bindVisibleOrInvisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
    }

    /** Sets the width and height in pixels. */
    @JvmStatic
    @BindingAdapter(value = ["android:bind_width", "android:bind_height"], requireAll = false)
    fun bindSizeDimension(view: View, width: Int?, height: Int?) {
        // A view with no layout params yet gets wrap-content params, so a size set before the view
        // is attached still sticks.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        width?.let { params.width = it }
        height?.let { params.height = it }
        // Reassigning the params makes the view request a new layout; changing the fields alone
        // would not.
        view.layoutParams = params
    }

    /** Sets the width and height from dimension resources; 0 leaves that side as it is. */
    @JvmStatic
    fun bindSizeDimenRes(view: View, heightRes: Int, widthRes: Int) {
        // Unlike bindSizeDimension, a view without layout params is left unchanged. The parameters
        // come height first, then width.
        val params = view.layoutParams ?: return
        if (heightRes != 0) params.height = view.resources.getDimensionPixelSize(heightRes)
        if (widthRes != 0) params.width = view.resources.getDimensionPixelSize(widthRes)
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter(value = ["android:bind_margin_start", "android:bind_margin_top", "android:bind_margin_end", "android:bind_margin_bottom"], requireAll = false)
    fun bindMargin(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        // Only margin-capable params can take margins; any other params leave the view as it is.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = it }
        top?.let { params.topMargin = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter(value = ["android:bind_padding_start", "android:bind_padding_top", "android:bind_padding_end", "android:bind_padding_bottom"], requireAll = false)
    fun bindPadding(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        // Relative padding, so start and end swap sides in right-to-left layouts.
        view.setPaddingRelative(start ?: view.paddingStart, top ?: view.paddingTop, end ?: view.paddingEnd, bottom ?: view.paddingBottom)
    }

    @JvmStatic
    @BindingAdapter("android:bind_background_color")
    fun bindBackgroundColor(view: View, @ColorInt color: Int?) {
        color?.let { view.setBackgroundColor(it) }
    }

    @JvmStatic
    @BindingAdapter("android:bind_background_color_resource")
    fun bindBackgroundColorResource(view: View, @ColorRes colorRes: Int?) {
        // Null or 0 leaves the background as it is.
        if (colorRes != null && colorRes != 0) view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    @BindingAdapter("android:bind_background_drawable")
    fun bindBackgroundDrawable(view: View, drawable: Drawable?) {
        view.background = drawable
    }

    @JvmStatic
    @BindingAdapter("android:bind_selected")
    fun bindSelected(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }
}
