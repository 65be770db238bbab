/*
 * Every call looks up the Application again through ContextGetterUtils; an unknown id makes the
 * lookups throw Resources.NotFoundException.
 */
package com.heytap.store.platform.tools

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resources of the running Application. */
object ResourcesUtils {
    fun getResources(): Resources = ContextGetterUtils.getApp().resources

    /**
     * ContextCompat resolves the colour through the context's theme where the platform supports
     * it.
     */
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ContextGetterUtils.getApp(), id)

    fun getString(@StringRes id: Int): String = getResources().getString(id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(ContextGetterUtils.getApp(), id)

    fun getDimension(@DimenRes id: Int): Float = getResources().getDimension(id)

    /**
     * Truncates the pixel value: a dimension of 3.7 px gives 3, where getDimension keeps 3.7.
     */
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = getResources().getDimensionPixelOffset(id)
}
