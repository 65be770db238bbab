/*
 * An androidx.startup initializer that, at app start, configures the WebView cache interceptor and
 * then may schedule a cache update. It adds json to the cached extensions, removes swf, and hooks
 * interception to WebViewCache's local-cache check.
 */
package com.oplus.community.webview

import android.content.Context
import androidx.startup.Initializer
import com.oplus.community.common.Config
import com.oplus.community.datastore.DataStore
import com.oplus.community.webview.cache.ResourceInterceptor
import com.oplus.community.webview.cache.WebViewCacheInterceptor
import com.oplus.community.webview.cache.WebViewCacheInterceptorInst
import com.oplus.community.webview.cache.config.CacheExtensionConfig
import com.oplus.community.webview.cache.config.Constants

class WebViewCacheInitializer : Initializer<Unit> {

    companion object {
        const val TAG = "WebViewCacheInitializer"
    }

    override fun create(context: Context) {
        Constants.initialize(context)
        val builder = WebViewCacheInterceptor.Builder(context)
        //添加json文件的支持，移除swf
        val extensionConfig = CacheExtensionConfig()
        extensionConfig.addExtension("json").removeExtension("swf")
        builder.setCacheExtensionConfig(extensionConfig)
        // Called per URL; a resource is intercepted only when WebViewCache reports a local cache
        // for it.
        builder.setResourceInterceptor(object : ResourceInterceptor {
            override fun interceptor(url: String?): Boolean {
                return WebViewCache.hasLocalCacheFor(url)
            }
        })
        // If getInstance() returns null the builder is dropped, yet the update below can still be
        // enqueued.
        WebViewCacheInterceptorInst.getInstance()?.init(builder)
        //外销版本，或用户同意用户协议或基本功能后开始更新
        if (Config.isExportApp() || DataStore.get("key_agreed_user_agreement_v2", false)
            || DataStore.get("key_agreed_basic_function_v2", false)
        ) {
            // Enqueued for the export build, or once either agreement flag is stored true; both
            // flags read false when absent.
            WebViewCache.enqueueUpdateWebViewCache(context)
        }
    }

    /**
     * No dependencies, so androidx.startup runs no other initializer first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
