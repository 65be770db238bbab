/*
 * Wraps each JS API call in two guards around the subclass's handleJsApi. A missing fragment or
 * activity gets an immediate failure reply. Anything thrown by the handler is logged and turned
 * into a failure reply, so an error reaches the page as a failed call instead of propagating.
 */
package com.platform.account.webview.executor.base;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * The account web view's executors: a call from a page whose activity is gone is answered with a
 * failure, a thrown error too.
 */
public abstract class BaseJsApiExecutor extends com.heytap.webpro.jsapi.BaseJsApiExecutor {
    private static final String TAG = "BaseJsApiExecutor";

    @Override
    public void execute(IJsApiFragment fragment, JsApiObject apiArguments, IJsApiCallback callback) {
        // Checked before handleJsApi so that a handler starts with an activity present.
        if (fragment == null || fragment.getActivity() == null) {
            JsApiResponse.invokeFailed(callback, "activity or application is null");
            return;
        }
        try {
            handleJsApi(fragment, apiArguments, callback);
        } catch (Throwable t) {
            AccountLogUtil.e(TAG, "handleJsApi failed! " + t.getMessage());
            JsApiResponse.invokeFailed(callback, "handleJsApi failed! exception");
        }
    }
}
