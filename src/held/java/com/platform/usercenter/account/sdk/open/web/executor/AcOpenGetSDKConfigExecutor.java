/*
 * Gives the web page the SDK's configuration as one JSON object. It holds the hosting app's
 * package name, the configured brand and country, and the fixed bizk constant. It also holds an
 * envInfo value that AcEnvUtil builds from the application context, the stored device id and
 * constant strings. A missing activity or context fails with an explicit message, and any
 * Throwable while building fails with that throwable's message.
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
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.common.util.AcEnvUtil;
import com.platform.usercenter.common.util.AcLogUtil;

import org.json.JSONObject;

/**
 * 向 H5 提供 SDK 配置信息
 */
@JsApi(product = "accountExternalSdk", method = "getSDKConfig")
@Keep
public class AcOpenGetSDKConfigExecutor extends BaseJsApiExecutor {

    private static final String TAG = "GetBizConfigExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        try {
            final String traceId;
            FragmentActivity activity = jsApiFragment.getActivity();
            // Fails with a message, unlike a bare failure, so the page receives the reason text.
            if(activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "handleJsApi failed! activity or context is null");
                invokeFailed(jsApiCallback, "activity or context is null");
                return;

            }
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            } else {
                traceId = "";
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
            JSONObject jsonObject = new JSONObject();
            // getPackageName gives the package of the app that hosts this activity.
            jsonObject.put("business", activity.getPackageName());
            jsonObject.put("brand", AcOpenAccountManager.getInstance().getConfig().getBrand());
            jsonObject.put("country", AcOpenAccountManager.getInstance().getConfig().getCountry());
            jsonObject.put("bizk", AcOpenConstant.ACCOUNT_BIZK);
            AcOpenAccountToken openAccountToken = AcOpenStorageHelper.getInstance(activity.getApplicationContext()).getAcOpenAccountToken();
            // Stays empty when no token is stored, so envInfo is still built, just without a
            // device id.
            String deviceId = "";
            if (openAccountToken != null) {
                deviceId = openAccountToken.getDeviceId();
            }
            // envInfo holds whatever getEnvInfoPkg returns, stored as a single field of the reply.
            jsonObject.put("envInfo",
                    AcEnvUtil.INSTANCE.getEnvInfoPkg(activity.getApplicationContext(), "YOUR_APP_ID", deviceId, AcOpenConstant.ACCOUNT_PKG, "YOUR_APP_SECRET"));

            invokeSuccess(jsApiCallback, jsonObject);
        } catch (Throwable t) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + t.getMessage());
            invokeFailed(jsApiCallback, t.getMessage());
        }
    }
}
