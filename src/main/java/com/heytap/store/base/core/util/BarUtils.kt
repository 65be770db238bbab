/*
 * Reads the status and navigation bar heights from the system's dimension resources by name,
 * giving 0 when a resource is not found. It reads the navigation mode from secure settings.
 */
package com.heytap.store.base.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.heytap.store.platform.tools.ResourcesUtils

/** Heights of the system bars and the navigation mode. */
object BarUtils {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(name: String): Int {
        val res = ResourcesUtils.getResources()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    /** True when the system navigates by gestures (navigation mode 2) instead of buttons. */
    fun isGestureNavigationEnabled(context: Context?): Boolean {
        context ?: return false
        // A missing setting counts as mode 0, so it reads as not gestural.
        return Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2
    }
}
