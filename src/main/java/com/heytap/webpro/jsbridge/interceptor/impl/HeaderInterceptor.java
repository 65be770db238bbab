/*
 * Answers the page with request headers that the subclass builds in getH5HeaderInfo from the
 * activity and the page's "url" argument. A HandleException becomes a failure carrying its
 * message. Other exceptions are not caught here.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.webpro.common.exception.HandleException;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import org.json.JSONObject;

/**
 * vip.getHeader: answers with the request headers the page should send to its server.
 */
public abstract class HeaderInterceptor extends BaseJsApiInterceptor {
    public HeaderInterceptor() {
        super("vip", "getHeader");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        if (fragment.getActivity() == null) return false;
        try {
            // The header object is sent as the success payload as-is; the url argument is passed
            // through without checks.
            JsApiResponse.invokeSuccess(callback, getH5HeaderInfo(fragment.getActivity(), apiObject.getString("url")));
        } catch (HandleException e) {
            JsApiResponse.invokeFailed(callback, e.getMessage());
        }
        return true;
    }

    public abstract JSONObject getH5HeaderInfo(Context context, String url) throws HandleException;
}
