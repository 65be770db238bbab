/*
 * Turns the result code and bundle a page sends back into one call on the caller's
 * IWebViewCallback, run through the given Handler.
 */
package com.platform.account.webview.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Hands a web page's result (RESULT_OK with "key_webview_result", or a cancel) to the caller's callback.
 */
public class WebViewResultReceiver extends ResultReceiver {

    private final IWebViewCallback mCallback;

    public WebViewResultReceiver(IWebViewCallback callback, Handler handler) {
        super(handler);
        mCallback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Any code other than RESULT_OK, RESULT_CANCELED included, becomes onError with that code.
        // A RESULT_OK without a bundle gives onSuccess(null).
        if (resultCode == Activity.RESULT_OK) {
            mCallback.onSuccess(resultData == null ? null : resultData.getString("key_webview_result"));
        } else {
            mCallback.onError(resultCode, "user canceled");
        }
    }
}
