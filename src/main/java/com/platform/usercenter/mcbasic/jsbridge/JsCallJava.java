/*
 * Parses one bridge message and looks up the named static method registered through
 * NativeMethodInjectHelper. It invokes that method with the WebView, the params, a JsCallback
 * bound to the page's callback name, and the handler.
 */
package com.platform.usercenter.mcbasic.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.platform.usercenter.mctools.log.McLogUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * One call of the old bridge: the page sends {"method": name, "params": {...}, "callback": jsFunctionName};
 * the injected method of that name runs with (WebView, params, JsCallback, Handler).
 */
public class JsCallJava {
    private static final String TAG = "JsCallJava";

    public static JsCallJava newInstance() {
        return new JsCallJava();
    }

    public void call(WebView webView, Handler handler, String jsonMsg) {
        try {
            JSONObject msg = new JSONObject(jsonMsg);
            String name = msg.optString("method");
            JSONObject params = msg.optJSONObject("params");
            // The callback name is null when the message has none; JsCallback then sends nothing.
            JsCallback callback = new JsCallback(webView, msg.optString("callback", null));
            // Finds only methods collected by an earlier NativeMethodInjectHelper.inject().
            Method method = NativeMethodInjectHelper.getInstance().findMethod(name);
            if (method == null) {
                McLogUtil.w(TAG, "no bridge method " + name);
                JsCallback.invokeJsCallback(callback, false, null, "method not found");
                return;
            }
            // The receiver is null because only static methods are collected; missing params
            // become an empty object.
            method.invoke(null, webView, params == null ? new JSONObject() : params, callback, handler);
        } catch (Exception e) {
            McLogUtil.e(TAG, "call failed: " + e.getMessage());
        }
    }
}
