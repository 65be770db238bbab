/*
 * Lets a page read, write and delete string values under its own key through CommonSpHelper. The
 * key is checked first, then the "type" argument picks the action. A missing or unknown type is
 * answered as illegal, and with no activity it returns false without answering.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.heytap.webpro.utils.CommonSpHelper;

import org.json.JSONObject;

/**
 * vip.operateSp: lets a page keep small strings: type "get" / "set" / "remove", key, value.
 */
public class OperateSpInterceptor extends BaseJsApiInterceptor {
    public OperateSpInterceptor() {
        super("vip", "operateSp");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) throws Exception {
        if (fragment.getActivity() == null) return false;
        String key = apiObject.getString("key");
        if (key.isEmpty()) {
            // An empty key is refused before the type is read, so even an unknown type with no key
            // reports "key is empty".
            JsApiResponse.invokeIllegal(callback, "key is empty");
            return true;
        }
        // The application context is used so the storage helper holds nothing tied to the
        // activity.
        CommonSpHelper sp = CommonSpHelper.get(fragment.getActivity().getApplicationContext());
        String type = apiObject.getString("type");
        if ("set".equals(type)) {
            sp.putString(key, apiObject.getString("value"));
            JsApiResponse.invokeSuccess(callback);
        } else if ("remove".equals(type)) {
            sp.remove(key);
            JsApiResponse.invokeSuccess(callback);
        } else if ("get".equals(type)) {
            // A key that was never set reads back as "", so the page cannot tell missing from
            // empty; JSONObject.put is why this method declares Exception.
            JsApiResponse.invokeSuccess(callback, new JSONObject().put("value", sp.getString(key, "")));
        } else {
            JsApiResponse.invokeIllegal(callback, "unknown type " + type);
        }
        return true;
    }
}
