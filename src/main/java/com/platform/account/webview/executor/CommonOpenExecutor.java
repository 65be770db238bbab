/*
 * Registers the common.openCandidate JS API and hands each call to CommonOpenImpl, passing TAG as
 * the log source. BaseJsApiExecutor has already checked the activity, and it catches anything
 * thrown.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.CommonOpenImpl;

@JsApi(method = "openCandidate", product = "common")
@Keep
public class CommonOpenExecutor extends BaseJsApiExecutor {

    private static final String TAG = "CommonOpenExecutor";
    /**
     * CommonOpenImpl has no fields, so one instance serves every call.
     */
    private final IExecutorInterceptor mImpl = new CommonOpenImpl();

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        mImpl.invoke(fragment, jsApiObject, callback, TAG);
    }
}
