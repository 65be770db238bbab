/*
 * Routes the "vip"/"printLog" jsApi to PrintLogImpl so a page can write a line to the Android log.
 */
package com.platform.account.webview.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.PrintLogImpl;

/**
 * h5同步打印Android日志
 *
 */
public class PrintLogInterceptor extends BaseJsApiInterceptor {

    private static final String TAG = "PrintLogInterceptor";

    /**
     * PrintLogImpl keeps no per-call state, so one instance serves every call.
     */
    private final IExecutorInterceptor mImpl;

    public PrintLogInterceptor() {
        super("vip", "printLog");
        mImpl = new PrintLogImpl();
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback callback) {
        // TAG becomes the prefix of each logged line, e.g. "PrintLogInterceptor, <log>"; true is
        // returned even when the empty-log check fails.
        mImpl.invoke(fragment, jsApiObject, callback, TAG);
        return true;
    }
}
