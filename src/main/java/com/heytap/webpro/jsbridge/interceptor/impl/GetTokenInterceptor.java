/*
 * Answers the page with the signed-in user's data, which comes asynchronously from the subclass's
 * getUserEntity. intercept starts observing the returned LiveData with the activity as lifecycle
 * owner and returns true at once. The answer is sent later, on each emission the observer
 * receives. A successful response forwards its data, and anything else is a failure.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import org.json.JSONObject;

/**
 * vip.getToken: answers with the signed-in user that getUserEntity delivers.
 */
public abstract class GetTokenInterceptor extends BaseJsApiInterceptor {
    public GetTokenInterceptor() {
        super("vip", "getToken");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        if (fragment.getActivity() == null) return false;
        // Observation is tied to the activity's lifecycle, so a value only reaches the callback
        // while that activity is active; every value observed answers the callback again.
        getUserEntity(fragment.getActivity()).observe(fragment.getActivity(), response -> {
            if (response != null && response.success) {
                JsApiResponse.invokeSuccess(callback, response.data);
            } else {
                // A null emission is reported as "no result"; otherwise the response's own message
                // is passed through.
                JsApiResponse.invokeFailed(callback, response == null ? "no result" : response.message);
            }
        });
        return true;
    }

    public abstract LiveData<CommonResponse<JSONObject>> getUserEntity(Context context);
}
