/*
 * Contract for one jsApi handler; interceptors pass the request, its callback and their own tag as
 * from.
 */
package com.platform.account.webview.executor.helper;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;

/**
 * 统一jsApi实现接口
 */
public interface IExecutorInterceptor {

    void invoke(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback, String from);
}
