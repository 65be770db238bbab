/*
 * Starts the WebView provider asynchronously through the androidx.webkit experimental start-up API
 * and records when that start-up has finished. initialize builds a config with a single-thread
 * executor that also runs UI-thread start-up tasks and passes it to WebViewCompat.startUpWebView.
 * Its completion callback sets isInitialized, which getPreloadStatus turns into a readable status
 * string.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import androidx.annotation.OptIn
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import java.util.concurrent.Executors

/**
 * WebView预加载管理器
 * 负责初始化和管理WebView的预加载机制
 */
object WebViewPreloadManager {

    /**
     * 检查预加载是否已初始化
     */
    var isInitialized = false
        /**
         * Only the start-up callback in initialize sets this, so it stays false until the WebView
         * has finished starting.
         */
        private set

    /**
     * 初始化WebView预加载
     */
    @OptIn(androidx.webkit.WebViewCompat.ExperimentalAsyncStartUp::class)
    fun initialize(context: Context) {
        if (isInitialized) return

        val applicationContext = context.applicationContext

        // 创建WebView启动配置
        val config = WebViewStartUpConfig.Builder(
            Executors.newSingleThreadExecutor()
        )
            .setShouldRunUiThreadStartUpTasks(true)
            .build()

        // 启动WebView异步启动
        WebViewCompat.startUpWebView(applicationContext, config) {
            // 启动完成后标记为已初始化
            isInitialized = true
        }
    }

    /**
     * 获取WebView预加载状态描述
     */
    fun getPreloadStatus(): String {
        return when {
            isInitialized -> "Preloading enabled and ready"
            else -> "Not initialized"
        }
    }
}
