/*
 * Prepares a WebView for a fragment. Construction turns on cookies, including third-party cookies
 * on L and later, and applies the H5 theme with forced dark switched off on Q and later.
 * initDarkMode later reads the isHTSystemDarkMode query parameter from a page URL and switches
 * forced dark to match.
 */
package com.platform.account.webview.observer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.account.webview.util.Version;

public class WebExtObserver extends BaseObserver {
    private static final String KEY_IS_DARK_MODE_KEY = "isHTSystemDarkMode";

    public WebExtObserver(WebView webView, Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
        // The observer stays registered on the lifecycle even without a web view; only the setup
        // is skipped.
        if (webView == null) {
            return;
        }
        setWebViewSettings(webView);
        initTheme(webView);
    }

    private void initTheme(WebView webView) {
        H5ThemeHelper.initTheme(webView, false);
        if (Version.hasQ()) {
            setForkDark(webView, false);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSettings(WebView webView) {
        if (webView != null) {
            CookieManager.getInstance().setAcceptCookie(true);
            if (Version.hasL()) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }
        }
    }

    public boolean initDarkMode(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url);
                // Only a case-insensitive "true" enables dark mode; a missing parameter or a URL
                // that fails to parse gives false. On Q and later the web view is switched to
                // match, and the result is returned on every version.
                boolean darkMode = "true".equalsIgnoreCase(urlQuerySanitizer.getValue(KEY_IS_DARK_MODE_KEY));
                if (Version.hasQ()) {
                    setForkDark(webView, darkMode);
                }
                return darkMode;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * The transparent background lets the host show through, and file and content access are
     * turned off each time this runs.
     */
    public void setForkDark(WebView webView, boolean isDark) {
        if (!Version.hasQ() || webView == null) {
            return;
        }
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setForceDarkAllowed(isDark);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setForceDark(isDark ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
    }
}
