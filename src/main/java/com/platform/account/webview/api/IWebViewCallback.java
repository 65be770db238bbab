/*
 * Implemented by callers of a page; WebViewResultReceiver calls one of its methods for each result
 * it receives.
 */
package com.platform.account.webview.api;

import androidx.annotation.Keep;

/**
 * Result of an account web page: the page's finish data, or an error (cancelled, closed).
 */
@Keep
public interface IWebViewCallback {

    void onSuccess(String data);

    void onError(int errorCode, String message);
}
