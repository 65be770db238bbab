/*
 * Answers the page's getCurrentDomain call with a JSON object {"domain": host}. The host is chosen
 * in three steps. It starts as the host for the current region and is replaced by the host for the
 * stored account's country when that lookup is non-empty. It falls back to the environment URL if
 * it is still empty. The stored account info and the reply are recorded as a trace node before
 * success. A missing activity or context, or any exception, fails the callback.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description 获取当前所在环境的域名
 */
@JsApi(product = "account", method = "getCurrentDomain")
@Keep
public class AcOpenGetCurrentDomainExecutor extends BaseJsApiExecutor {
    private static final String TAG = "getCurrentDomain";

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        try {
            final String traceId;
            FragmentActivity activity = jsApiFragment.getActivity();
            // Checked first, because every lookup below needs the application context.
            if(activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "handleJsApi failed! activity or context is null");
                invokeFailed(jsApiCallback);
                return;
            }
            // The trace id is empty when the intent or its "key_trace_id" extra is missing.
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            } else {
                traceId = "";
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
            JSONObject jsonObject = new JSONObject();
            String host = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getHostByCurrentRegion();
            AcOpenAccountInfo openAccountInfo = AcOpenStorageHelper.getInstance(activity.getApplicationContext()).getAcOpenAccountInfo();
            // Example: a stored country whose getHostByRegion returns "" keeps the current-region
            // host; a null account or null country skips this step.
            if (openAccountInfo != null && openAccountInfo.getCountry() != null) {
                String country = openAccountInfo.getCountry();
                String hostByRegion = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getHostByRegion(country);
                if (!TextUtils.isEmpty(hostByRegion)) {
                    host = hostByRegion;
                }
            }
            // Reached with an empty host only when neither region lookup produced one.
            if (TextUtils.isEmpty(host)) {
                host = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getUrlByEnvironment();
            }
            jsonObject.put("domain", host);
            // Records the stored account info, possibly null, as input and the reply object as
            // output.
            AcChainManager.addChainNode(traceId, activity.getApplicationContext(), new HashMap<>(), System.currentTimeMillis(),
                    System.currentTimeMillis(), "getCurrentDomain_handleJsApi", null, AcJsonUtils.toJson(openAccountInfo), AcJsonUtils.toJson(jsonObject), null);
            invokeSuccess(jsApiCallback, jsonObject);
        } catch (Exception e) {
            AcLogUtil.e(TAG, "error =" + e.getMessage());
            invokeFailed(jsApiCallback);
        }
    }
}
