/*
 * Logs every load error, in any build, under WebProError with its code, description and url.
 */
package com.heytap.webpro.config;

import android.webkit.WebView;

import com.heytap.basic.utils.log.Logger;

/** Logs load errors. */
public class DefaultErrorHandler implements IErrorHandler {
    @Override
    public void onError(WebView webView, int errorCode, String description, String url) {
        Logger.e("WebProError", "load error %d %s url=%s", errorCode, description, url);
    }
}
