/*
 * Receives a page's full-screen view with WebChromeClient's callback, and is later told when that
 * view should go away.
 */
package com.heytap.webpro.core;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows and hides a page's full-screen video view.
 */
public interface IWebVideoController {
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
