package com.heytap.store.base.core.activity

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * 在 Android P / Q 上为 savedInstanceState 设置 Activity 的 ClassLoader
 */
class FixFragmentHelper {
    /**
     * True only on API 28 (P) and API 29 (Q); other versions are left untouched.
     */
    private fun condition(): Boolean {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P
    }

    /**
     * 将 context 的 ClassLoader 设置到 savedInstanceState 上
     */
    fun intercept(context: Context, savedInstanceState: Bundle?) {
        // A null bundle means there is no saved state to restore, so nothing is changed.
        if (savedInstanceState != null && condition()) {
            val activityClassLoader = context.classLoader
            savedInstanceState.classLoader = activityClassLoader
        }
    }
}
