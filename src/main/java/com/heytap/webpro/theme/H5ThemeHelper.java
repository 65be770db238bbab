/*
 * Tells registered WebViews whether the app is in night mode, in two ways. initTheme records each
 * WebView with its force-day flag and adds a JS object the page can query. notifyThemeChanged
 * pushes the new mode as script to the WebViews belonging to the given activity. The registry
 * holds WebViews weakly, so destroyed ones drop out without an explicit unregister.
 */
package com.heytap.webpro.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells pages whether the app is in night mode: window.HeytapTheme.isNightMode() when they ask,
 * window.applyNightMode()/removeNightMode() when the configuration changes.
 */
public final class H5ThemeHelper {
    /**
     * Weak keys keep the registry from keeping WebViews alive; the synchronized wrapper makes
     * single put calls thread-safe but not iteration.
     */
    private static final Map<WebView, Boolean> WEB_VIEWS = Collections.synchronizedMap(new WeakHashMap<>());

    private H5ThemeHelper() {
    }

    public static boolean isNightMode(Configuration configuration) {
        return configuration != null
                && (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** True in day mode, where the status bar text is dark. */
    public static boolean getDarkLightStatus(Context context) {
        // A null context also counts as day mode and returns true.
        return context == null || !isNightMode(context.getResources().getConfiguration());
    }

    /** forceDay: the page always gets day mode. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public static void initTheme(WebView webView, boolean forceDay) {
        if (webView == null) return;
        // Registering the same WebView again replaces its force-day flag.
        WEB_VIEWS.put(webView, forceDay);
        webView.addJavascriptInterface(new ThemeInterface(webView.getContext(), forceDay), ThemeConst.ObjectName.JS_INTERFACE_THEME);
    }

    public static void notifyThemeChanged(Activity activity, Configuration newConfig) {
        boolean night = isNightMode(newConfig);
        // Iterating a synchronized map needs a lock on the map itself, or a concurrent put could
        // break the loop.
        synchronized (WEB_VIEWS) {
            for (Map.Entry<WebView, Boolean> entry : WEB_VIEWS.entrySet()) {
                WebView webView = entry.getKey();
                // Skips forced-day WebViews and those whose context is neither the activity nor a
                // wrapper directly around it.
                if (webView == null || Boolean.TRUE.equals(entry.getValue()) || webView.getContext() != activity
                        && !(webView.getContext() instanceof android.content.ContextWrapper
                        && ((android.content.ContextWrapper) webView.getContext()).getBaseContext() == activity)) {
                    continue;
                }
                webView.evaluateJavascript(night ? ThemeConst.Function.JS_TEMPLATE_NOTIFY_NIGHT_MODE
                        : ThemeConst.Function.JS_TEMPLATE_NOTIFY_DAY_MODE, null);
            }
        }
    }

    private static final class ThemeInterface {
        private final Context mContext;
        private final boolean mForceDay;

        ThemeInterface(Context context, boolean forceDay) {
            mContext = context;
            mForceDay = forceDay;
        }

        @JavascriptInterface
        public boolean isNightMode() {
            // Reads the context's configuration on every call, so the page always gets the current
            // mode, and always false when forced to day.
            return !mForceDay && H5ThemeHelper.isNightMode(mContext.getResources().getConfiguration());
        }
    }
}
