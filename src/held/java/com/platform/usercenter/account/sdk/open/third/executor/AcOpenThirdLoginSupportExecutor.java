/*
 * Reports to a web page which third-party login options this device supports. handleJsApi first
 * checks that the hosting activity and its application context exist. It then reads an optional
 * trace id from the launching intent and builds the type list with getSupportThirdLoginTypes. It
 * records a chain node carrying the serialized list and returns that list under "loginTypes". Any
 * throwable along the way becomes a failure callback, so the page always gets an answer.
 */
package com.platform.usercenter.account.sdk.open.third.executor;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.third.AcOpenThirdLoginTraceUtil;
import com.platform.usercenter.account.sdk.open.third.wrapper.AcOpenGgLoginWrapper;
import com.platform.usercenter.account.sdk.open.third.wrapper.AcOpenOpLoginWrapper;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取当前设备支持的第三方登录类型
 **/
@JsApi(method = "getSupportThirdLoginTypes", product = "accountExternalSdk")
@Keep
public class AcOpenThirdLoginSupportExecutor extends BaseJsApiExecutor {

    private static final String TAG = "AcOpenThirdLoginSupportExecutor";
    private static final String JS_KEY_LOGIN_TYPES = "loginTypes";


    /**
     * 获取当前设备支持的第三方登录类型列表
     */
    private List<String> getSupportThirdLoginTypes(Activity context) {
        // The order of the checks fixes the list order: "OP_AUTH" comes before "GG". The list is
        // empty when neither wrapper reports support.
        ArrayList<String> list = new ArrayList<>();
        if (new AcOpenOpLoginWrapper().isSupportThird(context)) {
            list.add("OP_AUTH");
        }
        if (new AcOpenGgLoginWrapper().isSupportThird(context)) {
            list.add("GG");
        }
        return list;
    }

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        try {
            FragmentActivity activity = jsApiFragment.getActivity();
            // The application context is also required because the chain node recorded below is
            // passed it.
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(callback, "activity or application is null");
                return;
            }
            //追踪链路
            String traceId = "";
            // The trace id stays an empty string when there is no intent or the extra is empty, so
            // the log line and chain node still get a non-null id.
            if (activity.getIntent() != null) {
                String traceId1 = activity.getIntent().getStringExtra("key_trace_id");
                if (!TextUtils.isEmpty(traceId1)) {
                    traceId = traceId1;
                }
            }
            String typesJson = AcJsonUtils.toJson(getSupportThirdLoginTypes(activity));
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId + "----loginTypes =" + typesJson);
            // Start and end times are both taken now, so the node records a single moment rather
            // than a measured span.
            AcChainManager.addChainNode(traceId, activity.getApplicationContext(),
                    AcOpenThirdLoginTraceUtil.mapAppInfo(activity), System.currentTimeMillis(), System.currentTimeMillis(), "getSupportThirdLoginTypes_handleJsApi", null, null, typesJson, null);

            JSONObject result = new JSONObject();
            // The stored value is the JSON string itself, not a nested array, so the page has to
            // parse it.
            result.put(JS_KEY_LOGIN_TYPES, typesJson);
            invokeSuccess(callback, result);
        } catch (Throwable t) {
            // Only the log gets the exception message; the callback carries a fixed text.
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + t.getMessage());
            invokeFailed(callback, "handleJsApi failed! exception");
        }
    }
}
