/*
 * The callback takes the finished response object. The default methods build that object through
 * JsApiResponse, so success() sends code 0 with msg "success".
 */
package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/**
 * Carries an executor's answer back to the page: a JSON object {code, msg, data}.
 */
public interface IJsApiCallback {
    void invoke(JSONObject response);

    default void success() {
        JsApiResponse.invokeSuccess(this);
    }

    default void success(JSONObject data) {
        JsApiResponse.invokeSuccess(this, data);
    }

    default void fail(int code, String msg) {
        JsApiResponse.invokeFailed(this, code, msg);
    }
}
