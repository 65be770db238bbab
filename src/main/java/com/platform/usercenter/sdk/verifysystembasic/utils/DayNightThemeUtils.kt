/*
 * Reports whether the given context is in day mode by masking the night bits of its uiMode. It
 * returns true only for UI_MODE_NIGHT_NO; a null context, night mode or an undefined night setting
 * all give false.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.content.res.Configuration

object DayNightThemeUtils {
    fun getDarkLightStatus(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val uiModeType = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return uiModeType == Configuration.UI_MODE_NIGHT_NO
    }
}
