/*
 * Registers the vip.printLog JS API and hands each call to PrintLogImpl with TAG as the source
 * name. Errors are answered by BaseJsApiExecutor.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.PrintLogImpl;

@JsApi(method = "printLog", product = "vip")
@Keep
public class PrintLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "PrintLogExecutor";
    /**
     * One impl per executor, reused for every call.
     */
    private final IExecutorInterceptor mImpl = new PrintLogImpl();

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        mImpl.invoke(fragment, jsApiObject, callback, TAG);
    }
}
