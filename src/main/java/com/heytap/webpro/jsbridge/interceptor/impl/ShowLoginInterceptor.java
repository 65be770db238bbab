/*
 * Opens the subclass's sign-in page through jump2LoginPage and answers success right away. It does
 * not wait for the sign-in to finish. With no activity it returns false without answering.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/**
 * vip.showLogin: opens the app's sign-in.
 */
public abstract class ShowLoginInterceptor extends BaseJsApiInterceptor {
    public ShowLoginInterceptor() {
        super("vip", "showLogin");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        if (fragment.getActivity() == null) return false;
        jump2LoginPage(fragment.getActivity());
        JsApiResponse.invokeSuccess(callback);
        return true;
    }

    public abstract void jump2LoginPage(Context context);
}
