/*
 * Carries views out of a subclass's onCreateView: each receive method stores one view and returns
 * the same receiver so calls can be chained, and WebProFragment reads the package-private fields
 * once the subclass returns.
 */
package com.heytap.webpro.core;

import android.view.View;
import android.webkit.WebView;

/**
 * Collects what a WebProFragment subclass builds in onCreateView: the root view, the web view and
 * the layer that state views (loading, error) are shown in.
 */
public class ViewReceiver {
    View root;
    WebView webView;
    View statusLayer;

    public ViewReceiver receiveRoot(View root) {
        this.root = root;
        return this;
    }

    public ViewReceiver receiveWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public ViewReceiver receiveStatusLayer(View statusLayer) {
        this.statusLayer = statusLayer;
        return this;
    }
}
