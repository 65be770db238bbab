package com.heytap.store.businessbase.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether a screen reader (touch exploration) is on: the banner, search words and RN pages stop auto-scrolling then. */
class AccessibilityUtil {

    fun isAccessibilityEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
