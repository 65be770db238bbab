/*
 * Contract for handlers keyed by a product and a method name. When intercept returns false, this
 * interceptor left the call unanswered. It may also throw, so callers must be ready for failure.
 */
package com.heytap.webpro.jsbridge.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;

/**
 * Handles a JS method before any executor: intercept returns true when it answered the call.
 */
public interface IJsApiInterceptor {
    String getJsApiProduct();

    String getJsApiMethod();

    boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) throws Throwable;
}
