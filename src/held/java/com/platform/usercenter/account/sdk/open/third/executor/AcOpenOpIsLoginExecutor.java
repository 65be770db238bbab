/*
 * Answers the isOpLogin call from a web page with a JSON object whose single isOpLogin field holds
 * the wrapper's login check for the host activity. The same JSON is recorded as a trace node under
 * the intent's trace id before the page is answered; a missing activity or any thrown error
 * returns a failure instead.
 */
package com.platform.usercenter.account.sdk.open.third.executor;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.third.AcOpenThirdLoginTraceUtil;
import com.platform.usercenter.account.sdk.open.third.wrapper.AcOpenOpLoginWrapper;
import com.platform.usercenter.common.util.AcLogUtil;

import org.json.JSONObject;

/**
 * JS接口：返回op是否已登录
 */
@Keep
@JsApi(method = "isOpLogin", product = "accountExternalSdk")
public class AcOpenOpIsLoginExecutor extends BaseJsApiExecutor {
    private final static String TAG = "AcOpenOpIsLoginExecutor";

    /**
     * Key of the only field in the reply, giving for example {"isOpLogin":true}.
     */
    private final static String JS_KEY_IS_OP_LOGIN = "isOpLogin";
    private final AcOpenOpLoginWrapper mAcOpenOpLoginWrapper = new AcOpenOpLoginWrapper();

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        try {
            final FragmentActivity activity = jsApiFragment.getActivity();
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(jsApiCallback, "activity or application is null");
                return;
            }
            // A missing intent, an absent key_trace_id extra or an empty one all leave the trace
            // id as "".
            String traceId = "";
            Intent intent = activity.getIntent();
            if (intent != null) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
                if (TextUtils.isEmpty(traceId)) {
                    traceId = "";
                }
            }
            boolean isLogin = mAcOpenOpLoginWrapper.isLogin(activity);
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId + "----isLogin=" + isLogin);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(JS_KEY_IS_OP_LOGIN, isLogin);
            // Start and end times are both read here because the login check above returns its
            // answer directly, so the node marks a point rather than a span.
            AcChainManager.addChainNode(traceId,
                    activity.getApplicationContext(),
                    AcOpenThirdLoginTraceUtil.mapAppInfo(activity),
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    "isOpLogin_handleJsApi",
                    null,
                    null,
                    jsonObject.toString(),
                    null);
            invokeSuccess(jsApiCallback, jsonObject);
        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            invokeFailed(jsApiCallback, "handleJsApi failed! exception");
        }
    }

}
