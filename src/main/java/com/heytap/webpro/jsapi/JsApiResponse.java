/*
 * Builds every JS answer as {code, msg, data} and passes it to the callback; the invoke helpers
 * differ only in the code and default message they fill in. Code 0 means success. Codes 1 to 4
 * mean generic failure, bad arguments, an unsupported method and missing permission.
 */
package com.heytap.webpro.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the {code, msg, data} answers of the JS APIs.
 */
public final class JsApiResponse {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_ILLEGAL_ARGUMENT = 2;
    public static final int CODE_NOT_SUPPORTED = 3;
    public static final int CODE_NO_PERMISSION = 4;

    private JsApiResponse() {
    }

    /**
     * Nulls are normalised: a null msg becomes "" and null data becomes an empty object, so the
     * page can read data fields without a null check. Example: create(4, null, null) gives
     * {"code":4,"msg":"","data":{}}.
     */
    public static JSONObject create(int code, String msg, JSONObject data) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("msg", msg == null ? "" : msg);
            response.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
            // keys are constant strings, values are never NaN
        }
        return response;
    }

    private static void invoke(IJsApiCallback callback, int code, String msg, JSONObject data) {
        // A null callback is ignored, so any invoke helper may be called for a call that expects
        // no reply.
        if (callback != null) {
            callback.invoke(create(code, msg, data));
        }
    }

    public static void invokeSuccess(IJsApiCallback callback) {
        invoke(callback, CODE_SUCCESS, "success", null);
    }

    public static void invokeSuccess(IJsApiCallback callback, JSONObject data) {
        invoke(callback, CODE_SUCCESS, "success", data);
    }

    public static void invokeSuccess(IJsApiCallback callback, String msg, JSONObject data) {
        invoke(callback, CODE_SUCCESS, msg, data);
    }

    public static void invokeFailed(IJsApiCallback callback) {
        invoke(callback, CODE_FAILED, "failed", null);
    }

    public static void invokeFailed(IJsApiCallback callback, String msg) {
        invoke(callback, CODE_FAILED, msg, null);
    }

    /**
     * The caller chooses the code here, so any constant above, or a custom value, can be sent.
     */
    public static void invokeFailed(IJsApiCallback callback, int code, String msg) {
        invoke(callback, code, msg, null);
    }

    public static void invokeFailed(IJsApiCallback callback, int code, String msg, JSONObject data) {
        invoke(callback, code, msg, data);
    }

    public static void invokeIllegal(IJsApiCallback callback, String msg) {
        invoke(callback, CODE_ILLEGAL_ARGUMENT, msg, null);
    }

    public static void invokeNotSupported(IJsApiCallback callback, String msg) {
        invoke(callback, CODE_NOT_SUPPORTED, msg, null);
    }

    public static void invokeNoPermission(IJsApiCallback callback, String msg) {
        invoke(callback, CODE_NO_PERMISSION, msg, null);
    }
}
