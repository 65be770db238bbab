package com.platform.account.webview.api;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;

/**
 * Kept so shrinking tools leave the type and its method name intact for implementers.
 */
@Keep
public interface IJsApiInterceptor {

    /**
     * 拦截js接口
     *
     * @param url           混载页面的当前url
     * @param jsApiFragment JsApiFragment
     * @param jsApiObject   JSApiObject
     * @return boolean 是否拦截该方法，当返回true表示拦截，js接口内部会直接返回
     */
    boolean intercept(String url, IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback);
}
