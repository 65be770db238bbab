/*
 * Reads the status-bar height from the platform's dimension resources, and sets the status-bar
 * icon colour through WindowCompat's insets controller.
 */
package com.heytap.store.platform.tools

import android.app.Activity
import androidx.core.view.WindowCompat

object SystemUIUtils {
    /** The status bar's height in px (the system's status_bar_height dimension; 0 when it has none). */
    val statusBarHeight: Int
        get() {
            val res = ContextGetterUtils.app.resources
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the name isn't found, hence the id > 0 check.
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

    /** Dark status-bar icons on a light bar when [isLightMode]. */
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        // true asks for dark icons, false for light ones.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLightMode
    }
}
