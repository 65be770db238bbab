/*
 * Both loadUrl overloads check the url with isAllowed; a refused url is logged and nothing is
 * loaded.
 */
package com.heytap.webpro.core;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.heytap.basic.utils.log.Logger;

/**
 * The pool's web view: it loads web, about: and javascript: urls and the app's assets, and refuses
 * other file and content urls, which would open the app's private files to a page.
 */
public class CheckWebView extends WebView {
    private static final String TAG = "CheckWebView";

    public CheckWebView(Context context) {
        super(context);
    }

    static boolean isAllowed(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) return false;
        // The scheme is lowercased, so "HTTPS" and "https" match alike. A null url, or one without
        // a scheme such as a relative path, is refused.
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "about":
            case "javascript":
                return true;
            case "file":
                String path = Uri.parse(url).getPath();
                return url.startsWith("file:///android_asset/") && path != null
                        && !("/" + path.replace('\\', '/') + "/").contains("/../");
            default:
                return false;
        }
    }

    @Override
    public void loadUrl(String url) {
        if (isAllowed(url)) {
            super.loadUrl(url);
        } else {
            Logger.e(TAG, "refused url " + url);
        }
    }

    @Override
    public void loadUrl(String url, java.util.Map<String, String> additionalHttpHeaders) {
        if (isAllowed(url)) {
            super.loadUrl(url, additionalHttpHeaders);
        } else {
            Logger.e(TAG, "refused url " + url);
        }
    }
}
