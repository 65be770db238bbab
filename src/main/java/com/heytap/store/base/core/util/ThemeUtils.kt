/*
 * Reports whether the app is shown in a dark theme, and getAppTheme turns that answer into "1" for
 * dark or "0" for light.
 */
package com.heytap.store.base.core.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

object ThemeUtils {
    /**
     * 如果跟随系统，通过系统状态获取
     * 否则通过保存的状态获取
     */
    fun getAppTheme(context: Context): String {
        val isNightMode: Boolean = isDarkMode(context)
        return if (isNightMode) "1" else "0"
    }

    fun isDarkMode(context: Context): Boolean {
        // Only the two forced AppCompat modes answer directly; follow-system and every other mode
        // fall through to the system configuration's night bits.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> return false
            AppCompatDelegate.MODE_NIGHT_YES -> return true
        }
        val flag: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return flag == Configuration.UI_MODE_NIGHT_YES
    }
}
