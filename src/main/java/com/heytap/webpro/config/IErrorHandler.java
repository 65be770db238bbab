/*
 * Given the failing web view, error code, description and url.
 */
package com.heytap.webpro.config;

import android.webkit.WebView;

/** Told when a page fails to load. */
public interface IErrorHandler {
    void onError(WebView webView, int errorCode, String description, String url);
}
