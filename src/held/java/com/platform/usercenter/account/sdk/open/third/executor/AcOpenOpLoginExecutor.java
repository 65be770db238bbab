/*
 * Handles the opLoginAndAuth call from a web page by checking for a host activity and wrapper
 * support, then starting the wrapper's login. The result comes back as a Resource whose data is a
 * JSON string; it is traced under the intent's trace id, timed from the start of the call, and
 * then either parsed and returned to the page or turned into a failure message.
 */
package com.platform.usercenter.account.sdk.open.third.executor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.third.AcOpenThirdLoginTraceUtil;
import com.platform.usercenter.account.sdk.open.third.wrapper.AcOpenOpLoginWrapper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS接口：发起op登录并返回授权结果
 */
@Keep
@JsApi(method = "opLoginAndAuth", product = "accountExternalSdk")
public class AcOpenOpLoginExecutor extends BaseJsApiExecutor {
    private final static String TAG = "AcOpenOpLoginExecutor";

    private final AcOpenOpLoginWrapper mAcOpenOpLoginWrapper = new AcOpenOpLoginWrapper();

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment jsApiFragment, JsApiObject jsApiObject,
                               IJsApiCallback jsApiCallback) {
        try {
            final FragmentActivity activity = jsApiFragment.getActivity();
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(jsApiCallback, "activity or application is null");
                return;
            }
            if (!mAcOpenOpLoginWrapper.isSupportThird(activity)) {
                AcLogUtil.e(TAG, "op auth not support");
                invokeFailed(jsApiCallback, "op auth not support");
                return;
            }
            // Same fallback as the other executors: no intent, no extra or an empty extra leaves
            // "" as the trace id.
            String traceId = "";
            Intent intent = activity.getIntent();
            if (intent != null) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
                if (TextUtils.isEmpty(traceId)) {
                    traceId = "";
                }
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
            final long startTime = System.currentTimeMillis();
            // Final copy for the lambda; the page is answered from the login callback, not from
            // this method.
            final String finalTraceId = traceId;
            mAcOpenOpLoginWrapper.login(activity, resource -> handlerLoginResult(activity, jsApiCallback, finalTraceId, startTime, resource));
        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            invokeFailed(jsApiCallback, "handleJsApi failed! exception");
        }
    }

    private void handlerLoginResult(final Activity activity, IJsApiCallback jsApiCallback,
                                    String traceId, long startTime, @Nullable Resource<String> resource) {
        // The full Resource is serialized for the trace; a null result is traced with a null
        // extension before the failure below.
        String data = resource == null ? null : AcJsonUtils.toJson(resource);
        AcChainManager.addChainNode(traceId, activity.getApplicationContext(), AcOpenThirdLoginTraceUtil.mapAppInfo(activity), startTime,
                System.currentTimeMillis(), "opLoginAndAuth_handleJsApi", null, null, data, null);
        if (resource == null) {
            AcLogUtil.e(TAG, "op auth resource is null");
            invokeFailed(jsApiCallback, "op auth resource is null");
        } else {
            // Success needs non-null data; success with null data, cancel, error and loading all
            // fall to the else branch and report resource.message, which prints as "null" when
            // absent.
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                try {
                    AcLogUtil.i(TAG, "op auth status is succeed");
                    // The data string must be JSON object text; for example "[1]" or plain text
                    // throws JSONException and fails the call.
                    invokeSuccess(jsApiCallback, new JSONObject(resource.data));
                } catch (JSONException e) {
                    AcLogUtil.e(TAG, "JSONException error = " + e.getMessage());
                    invokeFailed(jsApiCallback, "JSONException error");
                }
            } else {
                AcLogUtil.e(TAG, "op auth error = " + resource.message);
                invokeFailed(jsApiCallback, "op auth error = " + resource.message);
            }
        }
    }
}
