/*
 * Writes the page's "log" argument through printLog and answers success. Empty text is answered as
 * an illegal argument, and no activity is needed.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import androidx.annotation.NonNull;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/**
 * vip.printLog: writes the page's "log" text to the log.
 */
public class LogInterceptor extends BaseJsApiInterceptor {
    public LogInterceptor() {
        super("vip", "printLog");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        String log = apiObject.getString("log");
        if (log.isEmpty()) {
            JsApiResponse.invokeIllegal(callback, "param log is empty");
        } else {
            printLog(log);
            JsApiResponse.invokeSuccess(callback);
        }
        return true;
    }

    /**
     * Overridable so a subclass can send page logs elsewhere; by default they go to Logger under
     * the tag "H5Log".
     */
    public void printLog(String msg) {
        Logger.i("H5Log", msg);
    }
}
