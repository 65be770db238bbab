/*
 * Asks for the Android permissions a page names, then answers it asynchronously. The "permissions"
 * array is copied into a String array and passed with the full arguments to requestPermission. The
 * returned LiveData is observed with the activity as owner, and each value it delivers answers the
 * callback. Subclasses can override requestPermission to use the extra parameters.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * vip.requestPermission: asks for the page's "permissions" through the fragment and answers with
 * the result.
 */
public class PermissionInterceptor extends BaseJsApiInterceptor {
    public PermissionInterceptor() {
        super("vip", "requestPermission");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        JSONArray array = apiObject.asObject().optJSONArray("permissions");
        // A missing or empty array and a missing activity all get the same illegal answer, and the
        // call counts as handled.
        if (array == null || array.length() == 0 || fragment.getActivity() == null) {
            JsApiResponse.invokeIllegal(callback, "permissions is empty");
            return true;
        }
        String[] permissions = new String[array.length()];
        for (int i = 0; i < permissions.length; i++) {
            // optString turns non-string entries into their text and a JSON null into "", so the
            // array always has its full length.
            permissions[i] = array.optString(i);
        }
        LiveData<CommonResponse<JSONObject>> result = requestPermission(fragment, permissions, apiObject.asObject());
        result.observe(fragment.getActivity(), response -> {
            if (response != null && response.success) {
                JsApiResponse.invokeSuccess(callback, response.data);
            } else {
                JsApiResponse.invokeFailed(callback, response == null ? "no result" : response.message);
            }
        });
        return true;
    }

    /**
     * By default the extra params are ignored and the fragment's own permission request is used.
     */
    public LiveData<CommonResponse<JSONObject>> requestPermission(IJsApiFragment fragment, String[] permissions, JSONObject params) {
        return fragment.requestPermission(permissions);
    }
}
