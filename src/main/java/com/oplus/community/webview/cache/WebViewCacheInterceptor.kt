/*
 * Answers WebView resource requests from downloaded cache files when in FORCE mode. A url must
 * first pass checkUrl: it needs the http scheme, must not be vetoed by the ResourceInterceptor,
 * and needs a cacheable non-media extension. WebViewCache then picks its CacheVersion, and
 * LocalCacheLoader finds the file, which is streamed back with a mime type guessed from the url.
 * Any failed step returns null, so the WebView loads the resource from the network. The Builder
 * fixes the settings, and enableForce can flip the mode later.
 */
package com.oplus.community.webview.cache

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.oplus.community.logger.LogUtils
import com.oplus.community.webview.WebViewCache
import com.oplus.community.webview.cache.config.CacheExtensionConfig
import com.oplus.community.webview.cache.config.Constants
import com.oplus.community.webview.cache.util.FileUtil
import com.oplus.community.webview.cache.util.MimeTypeMapUtils
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 *  web page resource Interceptor.    TAG : WebViewCacheInterceptor
 */
class WebViewCacheInterceptor : WebViewRequestInterceptor {

    //是否为 assets 后缀模式
    private var mIsSuffixMod: Boolean = false
    private val mContext: Context
    /**
     * A var so enableForce can change it after construction; it is read at the start of every
     * interceptRequest.
     */
    private var mCacheType: CacheType
    private val mCacheExtensionConfig: CacheExtensionConfig
    private val mResourceInterceptor:ResourceInterceptor?


    companion object {
        private const val TAG = "WebViewCacheInterceptor"
    }

    constructor(builder: Builder) {
        mContext = builder.mContext
        mCacheType = builder.mCacheType
        mIsSuffixMod = builder.mIsSuffixMod
        mCacheExtensionConfig = builder.mCacheExtensionConfig
        mResourceInterceptor = builder.mResourceInterceptor
    }


    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        return interceptRequest(url)
    }

    override fun interceptRequest(url: String): WebResourceResponse? {
        if (mCacheType == CacheType.NORMAL) {
            return null
        }
        if (!checkUrl(url)) {
            return null  // don't intercept
        }
        var host = Uri.parse(url).host
        if (host.isNullOrEmpty()) {
            return null
        }
        var response: WebResourceResponse? = null;
        // If the url has no CacheVersion, or there is no matching file, resByUrl stays null and
        // the request goes to the network.
        val cacheVersionForUrl = WebViewCache.getCacheVersionForUrl(url)
        val resByUrl = cacheVersionForUrl?.let {
            LocalCacheLoader.instance.getResByUrl(
                it,
                url
            )
        }
        if (resByUrl != null) {
            LogUtils.d(TAG, "from file: %s".format(url))
            // Opening can still fail if the file is removed after the exists check; the return
            // inside the catch then leaves interceptRequest itself with null.
            response = WebResourceResponse(MimeTypeMapUtils.getMimeTypeFromUrl(url), "", try {
                FileInputStream(resByUrl)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            })
            return response
        }
        return null
    }

    private fun checkUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // Covers both http and https; other schemes such as file or data are never cached.
        if (!url!!.startsWith("http")) {
            return false
        }
        // Only an explicit false from the ResourceInterceptor vetoes the url; with no interceptor,
        // the checks continue.
        mResourceInterceptor?.interceptor(url)?.run {
            if (!this) return false
        }
        //限制 可以缓存的文件类型
        val suffixName = MimeTypeMapUtils.getFileExtensionFromUrl(url)
        if (TextUtils.isEmpty(suffixName)) {
            return false
        }
        //媒体文件（视频、音频）不缓存
        if (mCacheExtensionConfig.isMedia(suffixName)) {
            return false
        }
        return mCacheExtensionConfig.canCache(suffixName)
    }

    /**
     * Targets the shared root that every CacheVersion.pathFile lives under, so it acts on all
     * bundles at once.
     */
    override fun clearCache() {
        FileUtil.deleteDirs(Constants.getCacheFile(), false)
    }

    override fun enableForce(force: Boolean) {
        mCacheType = if (force) CacheType.FORCE else CacheType.NORMAL
    }


    /**
     * Builder class to build WebViewCacheInterceptor
     */
    class Builder {
        val mContext: Context
        var mCacheType: CacheType
        var mResourceInterceptor:ResourceInterceptor?=null
        var mIsSuffixMod: Boolean = false
        var mCacheExtensionConfig: CacheExtensionConfig

        constructor(mContext: Context) {
            this.mContext = mContext
            // Defaults to FORCE mode with a default CacheExtensionConfig, so build() alone gives
            // an intercepting instance.
            mCacheType = CacheType.FORCE
            mCacheExtensionConfig = CacheExtensionConfig()
        }

        fun isAssetsSuffixMod(suffixMod: Boolean): Builder {
            mIsSuffixMod = suffixMod
            return this
        }

        fun setCacheExtensionConfig(config: CacheExtensionConfig?): Builder {
            // A null config keeps the current one instead of clearing it.
            if (config != null) {
                mCacheExtensionConfig = config
            }
            return this
        }

        fun setCacheType(cacheType: CacheType): Builder {
            mCacheType = cacheType
            return this
        }

        fun setResourceInterceptor(resourceInterceptor: ResourceInterceptor?){
            mResourceInterceptor=resourceInterceptor;
        }

        fun build(): WebViewRequestInterceptor {
            return WebViewCacheInterceptor(this)
        }
    }
}
