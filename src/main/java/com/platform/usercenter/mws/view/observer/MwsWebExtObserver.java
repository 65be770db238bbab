/*
 * Registers with a fragment's lifecycle and, when the fragment already has a web view, turns on
 * cookies and applies the default theme with force-dark off. initDarkMode can be called later to
 * read the dark-mode flag from a page URL and apply it to the web view.
 */
package com.platform.usercenter.mws.view.observer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mws.view.MwsWebExtFragment;
import com.platform.usercenter.mws.view.MwsWebView;

public class MwsWebExtObserver extends MwsBaseObserver {

    private static final String TAG = "MwsWebExtObserver";
    /**
     * Query parameter read by initDarkMode; only a value equal to "true", ignoring case, means
     * dark.
     */
    public static final String KEY_IS_DARK_MODE_KEY = "isHTSystemDarkMode";

    /**
     * 构造
     */
    public MwsWebExtObserver(MwsWebExtFragment fragment) {
        fragment.addLifecycleObserver(this);
        MwsWebView webView = fragment.mWebView;
        // Without a web view the observer stays registered with the lifecycle but applies no
        // settings.
        if (webView == null) {
            return;
        }

        setWebViewSettings(webView);
        initTheme(webView);
    }

    /**
     * 设置深色模式
     *
     * @param url 网页地址
     * @return 是否深色模式
     */
    public boolean initDarkMode(WebView webView, String url) {
        // A URL whose query holds isHTSystemDarkMode=TRUE returns true; a missing or different
        // value, an empty URL, or a parsing exception returns false.
        boolean isDarkMode = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                String isHTSystemDarkMode = sanitizer.getValue(KEY_IS_DARK_MODE_KEY);
                isDarkMode = "true".equalsIgnoreCase(isHTSystemDarkMode);

                if (Version.hasQ()) {
                    setForkDark(webView, isDarkMode);
                }
            } catch (Exception e) {
                isDarkMode = false;
            }
        }
        return isDarkMode;
    }

    public void initTheme(WebView webView) {
        H5ThemeHelper.initTheme(webView, false);
        if (Version.hasQ()) {
            // Force-dark starts off; initDarkMode can enable it per page.
            setForkDark(webView, false);
        }
    }

    public void setForkDark(WebView webview, boolean isDarkMode) {
        // Each call also makes the background transparent and turns off file and content access in
        // the settings.
        if (Version.hasQ()) {
            if (webview == null) {
                return;
            }
            webview.setBackgroundColor(Color.TRANSPARENT);
            webview.setForceDarkAllowed(isDarkMode);
            WebSettings settings = webview.getSettings();
            //关闭webview文件访问
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            // FORCE_DARK_AUTO is used for dark mode and FORCE_DARK_OFF otherwise.
            settings.setForceDark(isDarkMode ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        // Cookie acceptance is process-wide through the CookieManager singleton; third-party
        // cookies are enabled only for the given web view.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Version.hasL()) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }
}
