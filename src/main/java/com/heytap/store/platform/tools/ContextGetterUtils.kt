/*
 * Both getApp and app reach the Application by reflection on every call; nothing is cached.
 */
package com.heytap.store.platform.tools

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running Application, from the process's ActivityThread (no set-up needed).
 */
object ContextGetterUtils {
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApp(): Application {
        // If currentApplication returns null, the cast to Application throws.
        return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }

    val app: Application
        /**
         * Renamed for Java so that the property getter doesn't clash with getApp().
         */
        @JvmName("app") get() = getApp()
}
