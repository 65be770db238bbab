/*
 * Exposes a "closeChain" call to web pages under the "vip" product. It logs the request, then asks
 * the shared LogReportManager to close the current chain, passing whether the page wants an
 * immediate report. Finally it reports success to the page.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.util.AccountLogUtil;

@JsApi(method = "closeChain", product = "vip")
@Keep
public class CloseChainExecutor extends BaseJsApiExecutor {

    private static final String TAG = "CloseChainExecutor";


    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        AccountLogUtil.i(TAG, "close chain");
        // A missing "reportImmediately" key counts as false, so the manager is not asked to report
        // at once.
        boolean force = jsApiObject.getBoolean("reportImmediately", false);
        LogReportManager.getInstance().closeChain(force);
        invokeSuccess(callback);
    }
}
