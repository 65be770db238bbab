/*
 * Provides the deprecated nativePay method that the old JS bridge can dispatch to. It starts a
 * payment with the current account token and the page's params, and forwards the outcome to the
 * page's callback.
 */
package com.platform.usercenter.credits.widget.webview.old;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.credits.util.pay.PayTaskHelper;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.jsbridge.JsCallback;

import org.json.JSONObject;

/**
 * 支付接口
 */

@Keep
@Deprecated
public class RechargeNativeMethod {

    /**
     * 支付处理
     */
    @JavascriptInterface
    @Deprecated
    public static final void nativePay(WebView wbMain, JSONObject params, final JsCallback callback, Handler h) {
        // The token goes to PayTaskHelper as read, and null is passed where PayTaskExecutor passes
        // its lifecycle-observer hook.
        PayTaskHelper.pay(wbMain.getContext(), AccountHelper.getToken(wbMain.getContext()), params,
                (resultStatus, resultObj, msg) -> {
                    // The helper's success flag, result object and message reach the callback
                    // unchanged.
                    JsCallback.invokeJsCallback(callback, resultStatus, resultObj, msg);
                }, null);
    }
}
