/*
 * Serves a web page's bridge call that starts an identity check. When the JSON field "type" equals
 * "verify" in any letter case, it reads appId, bizk, bizs, businessId, processToken and isPanel.
 * It adds the stored token, the configured brand and the real region, then starts the flow through
 * VerifyAgent. checkVerifyInit passes a fresh config to VerifySdkClient on every call, before
 * anything else runs. The result arrives later as a Message on a main-looper handler: its Bundle
 * string is recorded as a trace node, parsed as JSON and returned as success. Any other type, a
 * missing parameter or an unusable activity fails the callback.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig;
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient;
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkConfig;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler;

import java.util.HashMap;

import org.json.JSONObject;

@JsApi(product = "account", method = "CallMethodExecutor")
@Keep
public class AcOpenCallMethodExecutor extends BaseJsApiExecutor {

    private static final String TAG = "CallMethodExecutor";

    /**
     * Bundle key under which the verify flow's reply message carries its result string; the
     * handler reads only this key.
     */
    private static final String KEY_VERIFY_RESULT = "KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT";
    /**
     * Keys read from the call's JSON object: appId, bizk, bizs and businessId must be non-empty,
     * processToken may be empty, and isPanel defaults to false.
     */
    private static final String APP_ID = "appId";
    private static final String BIZK = "bizk";
    private static final String BIZS = "bizs";
    private static final String PROCESS_TOKEN = "processToken";
    private static final String IS_PANEL = "isPanel";
    private static final String BUSINESS_ID = "businessId";
    /**
     * Compared with equalsIgnoreCase, so "Verify" or "VERIFY" also take the verify path.
     */
    private static final String TYPE_VERIFY = "verify";

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        // Final so the result lambda can capture it; it becomes the empty string when the
        // activity, its intent or the "key_trace_id" extra is missing.
        final String traceId;
        Activity activity = jsApiFragment.getActivity();
        if (activity != null && activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
            traceId = activity.getIntent().getStringExtra("key_trace_id");
        } else {
            traceId = "";
        }
        AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
        // Runs on every call, whatever the type, and before the activity is validated below.
        checkVerifyInit(activity);
        String type = "";
        // Reading the payload is wrapped so that a failure leaves type empty, which ends in the
        // "type is not verify" failure.
        try {
            type = jsApiObject.asObject().optString("type");
        } catch (Exception e) {
            AcLogUtil.e(TAG, "error =" + e.getMessage());
        }
        if (TYPE_VERIFY.equalsIgnoreCase(type)) {
            JSONObject callParam = jsApiObject.asObject();
            String appId = callParam.optString(APP_ID, "");
            String bizK = callParam.optString(BIZK, "");
            String bizS = callParam.optString(BIZS, "");
            String businessId = callParam.optString(BUSINESS_ID, "");
            String processToken = callParam.optString(PROCESS_TOKEN, "");
            boolean isPanel = callParam.optBoolean(IS_PANEL, false);
            // Example: a call with type "verify" and values for appId, bizk and bizs but no
            // businessId fails here, before any SDK work.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(bizK) || TextUtils.isEmpty(bizS) || TextUtils.isEmpty(businessId)) {
                AcLogUtil.e(TAG, "param not support,pls check");
                invokeFailed(jsApiCallback);
                return;
            }
            // Checked after the parameters; the activity launches the verify flow and its
            // application context is used again inside the result handler.
            if (activity == null || activity.getApplicationContext() == null || activity.isFinishing()) {
                AcLogUtil.e(TAG, "getActivity() or getApplication is null, or is finishing");
                invokeFailed(jsApiCallback);
                return;
            }
            // With no stored token, userToken and deviceId stay empty strings and the verify flow
            // is still started.
            AcOpenAccountToken token = AcOpenStorageHelper.getInstance(activity.getApplicationContext()).getAcOpenAccountToken();
            String userToken = "", deviceId = "";
            if (token != null) {
                deviceId = token.getDeviceId();
                userToken = token.getAccessToken();
            }
            AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
            // The region comes from AcOpenAppUtil rather than the config, and realIsExp is derived
            // from that region; only the brand comes from the config.
            String realRegion = AcOpenAppUtil.getRealRegion(activity.getApplicationContext());
            boolean realIsExp = AcOpenAppUtil.getRealIsExp(realRegion);
            AcLogUtil.i(TAG, "execute()");

            AcLogUtil.i(TAG, "realRegion:" + realRegion + ",isExp:" + realIsExp + ",brand:" + config.getBrand());
            // This base config is what gets serialized into the trace node; the copy actually sent
            // below adds operateType "VERIFY_TYPE".
            VerifyBusinessParamConfig verifyBusinessParamConfig = new VerifyBusinessParamConfig.Builder()
                    .addUserToken(userToken)
                    .processToken(processToken)
                    .appId(appId)
                    .bizk(bizK)
                    .bizs(bizS)
                    .isOpen(true)
                    .curBrand(config.getBrand())
                    .curRegion(realRegion)
                    .isExp(realIsExp)
                    .businessId(businessId)
                    .deviceId(deviceId)
                    .create();
            // deviceId travels twice, in the param config and in these extra params.
            VerifyBusinessExtraParams verifyBusinessExtraParams = new VerifyBusinessExtraParams();
            verifyBusinessExtraParams.deviceId = deviceId;

            // The callback handler is bound to the main looper, so result handling and the JS
            // callback run on the main thread.
            VerifyAgent.startVerifyForResult(activity
                    , verifyBusinessParamConfig.newBuilder()
                            .operateType("VERIFY_TYPE")
                            .create()
                    , new WeakHandler(Looper.getMainLooper(), msg -> {
                        // Any exception here, including a result that is not valid JSON, becomes a
                        // plain failure callback.
                        try {
                            Bundle bundle = msg.getData();
                            // Example: "{\"code\":0}" gives invokeSuccess with that object; null
                            // or "" gives "result is empty"; "abc" throws in new JSONObject and
                            // fails.
                            String result = bundle.getString(KEY_VERIFY_RESULT);
                            // Start and end times are read back to back, and the node is written
                            // before the result is checked, so it is recorded on both success and
                            // failure.
                            AcChainManager.addChainNode(traceId, activity.getApplicationContext(), new HashMap<>(), System.currentTimeMillis(),
                                    System.currentTimeMillis(), "AcOpenCallMethodExecutor_handleJsApi", null, AcJsonUtils.toJson(verifyBusinessParamConfig), AcJsonUtils.toJson(result), null);
                            AcLogUtil.e(TAG, "result" + result);
                            if (TextUtils.isEmpty(result)) {
                                invokeFailed(jsApiCallback, "result is empty");
                            } else {
                                AcLogUtil.i(TAG, "invokeSuccess");
                                invokeSuccess(jsApiCallback, new JSONObject(result));
                            }
                        } catch (Exception e) {
                            AcLogUtil.i(TAG, "has no ticket ex invokeFail");
                            invokeFailed(jsApiCallback);
                        }
                        // Returns true in every branch, whether the check succeeded or failed.
                        return true;
                    }).getHandler(), isPanel, verifyBusinessExtraParams);
        } else {
            invokeFailed(jsApiCallback, "type is not verify");
        }
    }

    /**
     * isExp and isOverseaOp both come from AcOpenAppUtil for this context and isOpen is fixed to
     * true; the config is handed to the client returned by VerifySdkClient.get().
     */
    private void checkVerifyInit(Context currentContext) {
        VerifySdkConfig verifySdkConfig = new VerifySdkConfig.Builder()
                .isExp(AcOpenAppUtil.getRealIsExp(currentContext))
                .isOpen(true)
                .isOverseaOp(AcOpenAppUtil.isOverseaOnePlusFromUser(currentContext))
                .create();
        VerifySdkClient.get().init(verifySdkConfig);
    }
}
