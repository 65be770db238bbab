/*
 * Handles the "updateDomainByRegion" call. It reads "region" from the call arguments, stores it in
 * AcOpenNetworkUtil as the current region, and returns the host for that region to the page as a
 * "domain" field.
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
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.common.util.AcLogUtil;

import org.json.JSONObject;

@Keep
@JsApi(method = "updateDomainByRegion", product = "account")
public class AcOpenUpdateDomainExecutor extends BaseJsApiExecutor {

    private static final String TAG = "updateDomainByRegion";


    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject,
                               IJsApiCallback callback) {
        try {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(callback);
                return;
            }
            // The trace id is only used for logging in this handler.
            String traceId = "";
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
            JSONObject data = new JSONObject();
            JSONObject asObject = jsApiObject.asObject();
            // optString returns an empty string when "region" is absent, and that empty value is
            // passed on to both calls below.
            String region = asObject.optString("region");
            AcLogUtil.i(TAG, "updateDomainCountry by region " + region);
            //按地区设置域名缓存
            AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).setRegion(region);
            String host = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getHostByRegion(region);
            // Under org.json, putting a null host removes the key, so the page would still get
            // success with an empty object.
            data.put("domain", host);
            invokeSuccess(callback, data);
        } catch (Exception e) {
            // Any exception, including a JSONException from put, ends in a failure with no
            // message.
            AcLogUtil.e(TAG, "error = " + e.getMessage());
            invokeFailed(callback);
        }
    }
}
