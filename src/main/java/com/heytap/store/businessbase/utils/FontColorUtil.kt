/*
 * Turns a colour string into an int, using the resource colour from the app's current resources
 * whenever the string is null, blank or unparseable.
 */
package com.heytap.store.businessbase.utils

import android.graphics.Color
import androidx.annotation.ColorRes
import com.heytap.store.base.core.widget.resources.ResourcesHelper

/** Colours sent by the server ("#RRGGBB" / "#AARRGGBB"), with a colour resource as fallback. */
object FontColorUtil {
    fun getFontColor(@ColorRes defaultColor: Int, color: String?): Int {
        if (color.isNullOrBlank()) return ResourcesHelper.getAppColor(defaultColor)
        return try {
            // Trimming first lets " #FF0000 " parse.
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            ResourcesHelper.getAppColor(defaultColor)
        }
    }
}
