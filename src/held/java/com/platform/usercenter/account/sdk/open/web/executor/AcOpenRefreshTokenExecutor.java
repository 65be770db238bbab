/*
 * Handles the page's refreshToken call. It checks for a usable activity, reads the trace id from
 * its intent, then asks AcOpenAccountTokenHelper to refresh the stored account token on a worker
 * thread. It reports a bare success or failure from that thread. The try block covers only the
 * synchronous part, so an exception thrown inside the worker lambda is not caught by it.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

/**
 * @Description 重新刷新Token
 */
@JsApi(product = "account", method = "refreshToken")
@Keep
public class AcOpenRefreshTokenExecutor extends BaseJsApiExecutor {
    private static final String TAG = "RefreshTokenExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        try {
            Activity activity = jsApiFragment.getActivity();
            // Checked first, because the worker needs the application context.
            if(activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(jsApiCallback);
                return;
            }
            final String traceId;
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            } else {
                traceId = "";
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
            // 在工作线程中刷新令牌
            final String asyncTraceId = traceId;
            AcThreadPoolUtils.runOnWorkerThread(() -> {
                // Only the isSuccess flag of the refresh result decides the callback; nothing else
                // from it reaches the page.
                if (AcOpenAccountTokenHelper.getInstance().refreshAccountToken(activity.getApplicationContext(), asyncTraceId).isSuccess()) {
                    AcLogUtil.i(TAG, "tokenRefresh success");
                    invokeSuccess(jsApiCallback);
                } else {
                    AcLogUtil.e(TAG, "tokenRefresh fail");
                    invokeFailed(jsApiCallback);
                }
            });
        } catch (Throwable t) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + t.getMessage());
            invokeFailed(jsApiCallback, t.getMessage());
        }
    }
}
