/*
 * Writes a page-supplied string to the Android info log, prefixed with the caller's tag, and
 * answers through the callback.
 */
package com.platform.account.webview.executor.helper;

import android.text.TextUtils;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * 打印日志的具体实现
 *
 */
public class PrintLogImpl implements IExecutorInterceptor {

    private static final String TAG = "PrintLogImpl";

    /**
     * For from "PrintLogInterceptor" and log "ready" the logged line reads "PrintLogInterceptor,
     * ready".
     */
    private void printLog(String log, String from) {
       AccountLogUtil.i(TAG, from + ", " + log);
    }

    @Override
    public void invoke(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback, String from) {
        String log = jsApiObject.getString("log", "");
        // A missing or empty log key fails the call with a message and writes nothing.
        if (TextUtils.isEmpty(log)) {
            JsApiResponse.invokeFailed(callback, "param log is empty");
            return;
        }
        printLog(log,from);
        JsApiResponse.invokeSuccess(callback);
    }
}
