package com.heytap.store.platform.tools

import android.app.Activity
import androidx.core.view.WindowCompat

object SystemUIUtils {
    /** Dark status-bar icons on a light bar when [isLightMode]. */
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLightMode
    }
}
