/*
 * Holds the WebView and the page's callback function name for one bridge call, and runs that
 * function with a JSON result.
 */
package com.platform.usercenter.mcbasic.jsbridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to one call of the old bridge: runs the page's callback function with
 * {"success": bool, "data": {...}, "msg": "..."}.
 */
public class JsCallback {
    private final WebView mWebView;
    private final String mCallbackName;

    public JsCallback(WebView webView, String callbackName) {
        mWebView = webView;
        mCallbackName = callbackName;
    }

    public String getCallbackName() {
        return mCallbackName;
    }

    public void apply(JSONObject result) {
        // With no WebView or no callback name, nothing is sent.
        if (mWebView == null || mCallbackName == null || mCallbackName.isEmpty()) {
            return;
        }
        // The result's JSON text becomes the argument; for example, name cb gives
        // javascript:cb({"success":true,"data":{},"msg":""}).
        final String js = "javascript:" + mCallbackName + "(" + result + ")";
        // Posted so loadUrl runs on the WebView's thread, whatever thread produced the answer.
        mWebView.post(() -> mWebView.loadUrl(js));
    }

    public static void invokeJsCallback(JsCallback callback, boolean success, JSONObject data, String msg) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            // Missing data becomes {} and a null msg becomes "", so the page always receives all
            // three keys.
            result.put("data", data == null ? new JSONObject() : data);
            result.put("msg", msg == null ? "" : msg);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        callback.apply(result);
    }
}
