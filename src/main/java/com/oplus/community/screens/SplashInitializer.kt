/*
 * Registers a router path-replace interceptor at app startup. It rewrites "splash/activity" to
 * "main/activity" whenever SplashManager reports that no splash image should be shown, and returns
 * every other path, including null, unchanged.
 */
package com.oplus.community.screens

import android.content.Context
import androidx.startup.Initializer
import com.oplus.community.screens.util.SplashManager
import com.therouter.router.addPathReplaceInterceptor
import com.therouter.router.interceptor.PathReplaceInterceptor

class SplashInitializer : Initializer<Unit> {

    override fun create(
        context: Context
    ): Unit {
        // Skip the splash page when no splash image should be shown
        addPathReplaceInterceptor(object : PathReplaceInterceptor() {
            override fun replace(
                path: String?
            ): String? =
                if ("splash/activity" == path && !SplashManager.isShowSplashImage()) "main/activity" else path
        })
    }

    /**
     * No other initializers need to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
