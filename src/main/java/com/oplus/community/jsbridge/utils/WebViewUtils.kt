/*
 * Helpers for configuring, checking and tearing down WebViews hosted in an activity. There are two
 * settings profiles: a normal one whose permissions all default to off, and a special one that
 * starts from it and turns on JavaScript, file access, zoom, DOM storage and third-party cookies.
 * URL checks match a URL's host against whitelist patterns from GlobalSettingInfo, and the special
 * check falls back to Config defaults when no settings exist. destroyWebView reapplies the normal
 * profile with everything off before it destroys the view.
 */
package com.oplus.community.jsbridge.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.oplus.community.common.Config
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.utils.setFullScreen
import com.oplus.community.common.utils.setLightStatusBar
import com.oplus.community.logger.LogUtils

object WebViewUtils {
    /**
     * Accepts an optional leading plus followed by one or more digits only, e.g. "+123" passes,
     * while "12 3" and "" fail.
     */
    private val PHONE_NUMBER_REGEX = "^[+]?\\d+$".toRegex()
    fun destroyWebView(webViewContainer: ViewGroup, webView: WebView?) {
        if (webView != null) {
            val parent = webView.parent
            // The view is detached from its own parent and the container is emptied, so it is out
            // of the view hierarchy before destroy runs.
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            webViewContainer.removeAllViews()
            try {
                webView.stopLoading()
                // Loading about:blank after stopLoading replaces the current page before teardown.
                webView.loadUrl("about:blank")
                webView.webChromeClient = null
                // Turns JavaScript, file and content access and DOM storage off before destroying.
                setWebViewSettingsForNormal(webView, false, false, false, false, false)
                webView.destroy()
            } catch (e: Exception) {
                // An exception here is logged, and any calls after the failing one in this block
                // are skipped.
                LogUtils.e(TAG, "destroyWebView error", e)
            }
        }
    }

    fun isAvailablePhoneNumber(number: String): Boolean {
        return PHONE_NUMBER_REGEX.matches(number)
    }

    fun isWhiteUrlForNormal(url: String, globalSettingInfo: GlobalSettingInfo?): Boolean {
        val uri = Uri.parse(url)
        val linkWhiteList = globalSettingInfo?.getLinkWhiteList()
        if (linkWhiteList != null) {
            for (pattern in linkWhiteList) {
                val host = uri.host
                if (uri.userInfo == null && host != null && pattern.matcher(host).matches()) {
                    return true
                }
            }
        }
        return false
    }

    fun isWhiteUrlForSpecial(url: String, globalSettingInfo: GlobalSettingInfo?): Boolean {
        val uri = Uri.parse(url)
        // Only a null settings object falls back to the Config default list; non-null settings
        // whose special list is null give false.
        val linkWhiteList = if (globalSettingInfo == null) {
            Config.getInstance().defaultSpecialUrl
        } else {
            globalSettingInfo.getSpecialLinkWhiteList()
        }

        if (linkWhiteList != null) {
            for (pattern in linkWhiteList) {
                val host = uri.host
                if (uri.userInfo == null && host != null && pattern.matcher(host).matches()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * A null isFullScreen is treated as false, while a null isLight is passed through unchanged.
     */
    fun modifyStatusBar(activity: Activity, isLight: Boolean?, isFullScreen: Boolean?) {
        setLightStatusBar(activity, isLight)
        setFullScreen(activity, isFullScreen ?: false)
    }

    fun setFullScreen(activity: Activity, isFullScreen: Boolean) {
        try {
            // Exceptions from the extension are logged and swallowed, so a status-bar change can't
            // propagate an error to the caller.
            activity.setFullScreen(isFullScreen)
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }

    fun setLightStatusBar(activity: Activity, isLight: Boolean?) {
        try {
            activity.setLightStatusBar(isLight)
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }

    /**
     * Set night mode for WebView.
     *
     * @param context  Context used to read the current UI mode.
     * @param settings Setting instance for WebView.
     */
    fun setNightMode(context: Context, settings: WebSettings) {
        // Settings change only in night UI mode; in day mode they are left as they are, so an
        // earlier force-dark setting stays in place.
        if ((context.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) { // Night mode
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) { // Chromium is supported
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                LogUtils.d(TAG, "Supported FORCE_DARK is true.")
            } else { // Chromium is not supported
                LogUtils.d(TAG, "Supported FORCE_DARK is false.")
            }
            // Prefers the page's own dark theme over automatic darkening when the WebView supports
            // this choice.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(
                    settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                )
            }
        }
    }

    /**
     * Every access flag defaults to off, and password saving is disabled on every call.
     */
    fun setWebViewSettingsForNormal(
        webView: WebView,
        allowFileAccess: Boolean = false,
        allowFileAccessFromFileURLs: Boolean = false,
        allowUniversalAccessFromFileURLs: Boolean = false,
        allowContentAccess: Boolean = false,
        enableJavaScript: Boolean = false,
        domStorageEnabled: Boolean = false,
    ) {
        val settings = webView.settings
        settings.allowFileAccess = allowFileAccess
        settings.allowFileAccessFromFileURLs = allowFileAccessFromFileURLs
        settings.allowUniversalAccessFromFileURLs = allowUniversalAccessFromFileURLs
        settings.allowContentAccess = allowContentAccess
        settings.setSavePassword(false)
        // Appends to the user agent the view already has, so calling this again on the same view
        // appends the suffix again.
        settings.userAgentString += ApkInfoHelper.getAppFormatVersion()
        settings.javaScriptEnabled = enableJavaScript
        settings.domStorageEnabled = domStorageEnabled
    }

    @SuppressLint("WrongConstant", "SetJavaScriptEnabled")
    fun setWebViewSettingsForSpecial(webView: WebView) {
        // Starts from the normal profile with file access and JavaScript on, then overrides more
        // settings below.
        setWebViewSettingsForNormal(
            webView = webView,
            allowFileAccess = true,
            allowFileAccessFromFileURLs = false,
            allowUniversalAccessFromFileURLs = false,
            allowContentAccess = false,
            enableJavaScript = true,
            domStorageEnabled = false
        )

        val settings = webView.settings
        settings.blockNetworkImage = false
        settings.pluginState = WebSettings.PluginState.ON
        settings.loadsImagesAutomatically = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // DOM storage ends up enabled even though the normal-profile call above passed false.
        settings.domStorageEnabled = true
        settings.defaultZoom = WebSettings.ZoomDensity.FAR
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        // This is the second append of the suffix in this method; the normal-profile call above
        // made the first.
        settings.userAgentString += ApkInfoHelper.getAppFormatVersion()
        val cookieManager = CookieManager.getInstance()
        // 设置允许第三方 WebView 接受并保存 Cookie
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.defaultTextEncodingName = "utf-8"
        // Fixes page text scaling at 100 percent.
        settings.textZoom = 100
    }

    private const val TAG = "WebViewUtils"
}
