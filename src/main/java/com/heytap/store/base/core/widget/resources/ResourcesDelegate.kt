/*
 * Declares lookups by resource id of colours, strings, dimensions and drawables, answered by
 * ResourcesHelper from the locale-applied context.
 */
package com.heytap.store.base.core.widget.resources

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Resource lookups against the application's current (language-applied) resources. */
interface ResourcesDelegate {
    fun getAppColor(@ColorRes id: Int): Int
    fun getAppString(@StringRes id: Int): String
    fun getAppString(@StringRes id: Int, vararg formatArgs: Any?): String
    fun getAppDimension(@DimenRes id: Int): Float
    /**
     * Offset truncates the pixel value; size rounds it and keeps a nonzero dimension at least one
     * pixel.
     */
    fun getAppDimensionPixelOffset(@DimenRes id: Int): Int
    fun getAppDimensionPixelSize(@DimenRes id: Int): Int
    fun getAppDrawable(@DrawableRes id: Int): Drawable?
}
