/*
 * Hooks WebViewPreloadManager into AndroidX Startup, so it is initialized with the startup context
 * when the app starts.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import android.content.Context
import androidx.startup.Initializer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewPreloadManager

/**
 * 使用AndroidX Startup自动初始化WebView预加载管理器
 * 在应用启动时自动执行初始化操作
 */
class WebViewPreloadInitializer : Initializer<Unit> {

    companion object {
        const val TAG = "WebViewPreloadInitializer"
    }

    override fun create(context: Context) {
        WebViewPreloadManager.initialize(context)
    }

    /**
     * The empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
