/*
 * Reads once, lazily, whether the running app is flagged debuggable.
 */
package com.platform.usercenter.mctools

import android.content.pm.ApplicationInfo

object McEnvUtils {

    // region app

    @JvmStatic
    val isDebugApk by lazy {
        try {
            (McBaseApp.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
    }

    // endregion app
}
