/*
 * Shows the page's "message" argument as a short toast through the overridable makeToast. It
 * answers success after showing the toast. An empty message or a missing activity is answered as
 * illegal.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/**
 * vip.makeToast: shows the page's "message".
 */
public class ToastInterceptor extends BaseJsApiInterceptor {
    public ToastInterceptor() {
        super("vip", "makeToast");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        String msg = apiObject.getString("message");
        if (msg.isEmpty() || fragment.getActivity() == null) {
            JsApiResponse.invokeIllegal(callback, "message is empty!");
        } else {
            makeToast(fragment.getActivity(), msg);
            JsApiResponse.invokeSuccess(callback);
        }
        return true;
    }

    public void makeToast(Context context, String msg) {
        // The application context is used so the toast does not hold on to the activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
