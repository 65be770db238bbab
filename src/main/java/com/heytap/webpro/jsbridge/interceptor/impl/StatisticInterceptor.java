/*
 * Hands a page's analytics event to the subclass's onStatistic after turning its arguments into
 * plain values. The "params" object is flattened into a string map, "type" is passed as given, and
 * "sendNow" defaults to false. An empty eventId is answered as illegal and nothing is reported.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * vip.statistic: hands the page's event (type, eventId, params, sendNow) to onStatistic.
 */
public abstract class StatisticInterceptor extends BaseJsApiInterceptor {
    public StatisticInterceptor() {
        super("vip", "statistic");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        String eventId = apiObject.getString("eventId");
        if (eventId.isEmpty()) {
            JsApiResponse.invokeIllegal(callback, "eventId is empty");
            return true;
        }
        // The map is always created, so onStatistic receives an empty map, never null, when the
        // page sends no params.
        Map<String, String> map = new HashMap<>();
        JSONObject params = apiObject.asObject().optJSONObject("params");
        if (params != null) {
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString stores each value as text; a nested object or array arrives as its
                // JSON string.
                map.put(key, params.optString(key));
            }
        }
        onStatistic(apiObject.getString("type"), eventId, map, apiObject.getBoolean("sendNow", false));
        JsApiResponse.invokeSuccess(callback);
        return true;
    }

    public abstract void onStatistic(String type, String eventID, @Nullable Map<String, String> hashMap, boolean isSendNow);
}
