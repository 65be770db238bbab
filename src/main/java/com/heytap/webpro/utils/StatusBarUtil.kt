/*
 * Switches the status bar icons of an activity's window by flipping one bit of the decor view's
 * system UI visibility and leaving the other bits as they are. With isDarkModel true it sets
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark icons; false clears only that bit. A null
 * activity or window does nothing.
 */
package com.heytap.webpro.utils

import android.app.Activity
import android.view.View

/**
 * Dark or light status bar icons for the page's activity.
 */
object StatusBarUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarModel(activity: Activity?, isDarkModel: Boolean) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = if (isDarkModel) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
