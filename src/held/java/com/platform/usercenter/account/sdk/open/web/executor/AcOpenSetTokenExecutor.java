/*
 * Handles the "setToken" call from the login web page by turning the page's login response into
 * stored account state and then releasing any callers waiting on login. handleJsApi takes the
 * trace id from the activity intent and the "loginResp" string, and hands them to handleResult.
 * handleResult parses and validates the response, saves the account token and account info, and
 * sends a local login-success broadcast. It then calls callbacks, which works on two maps shared
 * through AcOpenWebViewHelper: business id to callback ids, and callback id to AcCallback. The
 * page is told success once the per-business work has been queued, not once it has finished.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.sdk.open.apis.bean.AcOpenLoginResult;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewHelper;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
@JsApi(method = "setToken", product = "accountExternalSdk")
public class AcOpenSetTokenExecutor extends BaseJsApiExecutor {

    private static final String TAG = "AcOpenSetTokenExecutor";

    /**
     * 网页登录成功后，为每个待登录的业务在工作线程中授权 token，并回调其登录成功回调
     */
    private boolean callbacks(final Context context, final String deviceId, final String idToken, final String traceId) {
        // Raw map from callback id to callback; its values are cast to AcCallback when invoked
        // below.
        final ConcurrentHashMap loginSuccessCallbacks = AcOpenWebViewHelper.getInstance(context).getLoginSuccessCallbacks();
        final ConcurrentHashMap<String, List<String>> loginPageMap = AcOpenWebViewHelper.getInstance(context).getLoginPageMap();
        try {
            // Worker tasks remove entries from this same ConcurrentHashMap while the loop runs,
            // which its weakly consistent iterator allows without throwing
            // ConcurrentModificationException.
            for (Map.Entry<String, List<String>> entry : loginPageMap.entrySet()) {
                AcLogUtil.i(TAG, "openLoginWeb_onSuccess Iterator id = " + entry.getKey());
                // Each business id gets its own worker task, so several authToken calls can run at
                // once and finish in no fixed order.
                AcThreadPoolUtils.runOnWorkerThread(new Runnable() {
                    @Override
                    public void run() {
                        AcLogUtil.i(TAG, "openLoginWeb_onSuccess start authToken");
                        // Every business id uses the same device id, id token and trace id, and
                        // one response is shared by all callback ids listed under that business.
                        AcApiResponse loginInfo = AcOpenAccountTokenHelper.getInstance().authToken(context, entry.getKey(), deviceId, idToken, false, traceId);
                        for (String callbackId : entry.getValue()) {
                            AcLogUtil.i(TAG, "callback invoke for bizid = " + entry.getKey());
                            // A callback id with no registered callback is skipped, and a callback
                            // is removed after it is called, so a later pass will not call it
                            // again.
                            if (loginSuccessCallbacks.get(callbackId) != null) {
                                AcLogUtil.i(TAG, "login auth biz isSuccess = " + loginInfo.isSuccess());
                                ((AcCallback) loginSuccessCallbacks.get(callbackId)).call(loginInfo);
                                loginSuccessCallbacks.remove(callbackId);
                            }
                        }
                        // The business entry is dropped only after its callbacks have run, so a
                        // pass that starts before then can still see it.
                        loginPageMap.remove(entry.getKey());
                    }
                });
                AcLogUtil.i(TAG, "openLoginWeb_onSuccess iterator.remove =" + entry.getKey());
            }
            // True means the tasks were scheduled, not that authorization worked; an empty map
            // also returns true.
            return true;
        } catch (Exception e) {
            // Only exceptions raised while scheduling are caught here; failures inside a worker
            // task do not reach this handler.
            AcLogUtil.e(TAG, "openLoginWeb_onSuccess iterator error =" + e.getMessage());
            return false;
        }
    }

    /**
     * Parses the login response, stores it, broadcasts, then resolves the JS callback from the
     * result of callbacks; every early exit reports failure before anything is persisted.
     */
    private void handleResult(Context context, String loginResp, String traceId, IJsApiCallback callback) {
        AcOpenLoginResult loginResult = AcJsonUtils.stringToClass(loginResp, AcOpenLoginResult.class);
        // A response that does not parse into a result with an accountToken fails here, before the
        // region is touched.
        if (loginResult == null || loginResult.accountToken == null) {
            AcLogUtil.e(TAG, "setTokenExecutor_accountToken or loginResult= null");
            invokeFailed(callback, "setTokenExecutor_accountToken = null");
            return;
        }

        // 设置domain用到的国家码
        AcOpenNetworkUtil.getInstance(context).setRegion(loginResult.country);
        // The region is set before the field checks below, so a response that then fails
        // validation has still changed the region.
        AcLogUtil.i(TAG, "setTokenExecutor_accountToken setRegion =" + loginResult.country);

        // Stays empty when the map has no entry for this app's package, so the saved token never
        // carries a null secondary token.
        String secondaryToken = "";
        // 取当前包名对应的次要token
        if (loginResult.secondaryTokenMap != null && loginResult.secondaryTokenMap.get(context.getPackageName()) != null) {
            secondaryToken = loginResult.secondaryTokenMap.get(context.getPackageName());
        }
        AcLogUtil.i(TAG, "setTokenExecutor_accountToken_onSuccess secondaryToken has null" + (secondaryToken == null));
        // All six fields must be non-empty; for example a response that has tokens but an empty
        // ssoid is rejected and nothing is saved.
        if (TextUtils.isEmpty(loginResult.ssoid) || TextUtils.isEmpty(loginResult.deviceId) ||
                loginResult.accountToken == null || TextUtils.isEmpty(loginResult.accountToken.idToken)
                || TextUtils.isEmpty(loginResult.accountToken.accessToken)
                || TextUtils.isEmpty(loginResult.accountToken.refreshToken)) {
            AcLogUtil.e(TAG, "setTokenExecutor_accountToken_onSuccess loginResult params(ssoid,deviceId,accountToken,idToken,accessToken,refreshToken) has null");
            invokeFailed(callback, "setTokenExecutor_accountToken_onSuccess id++ is null");
            return;
        }
        // 持久化
        AcOpenAccountToken accountToken = new AcOpenAccountToken(loginResult.ssoid, loginResult.accountToken.idToken,
                loginResult.accountToken.accessToken, loginResult.accountToken.refreshToken, secondaryToken, loginResult.primaryToken,
                loginResult.refreshTicket, loginResult.deviceId);
        // Both writes finish before the broadcast is sent.
        AcOpenStorageHelper.getInstance(context).saveAccountToken(accountToken);
        AcLogUtil.i(TAG, "setTokenExecutor_accountToken_onSuccess saveAccountToken finish");
        // 持久化
        long myTime = System.currentTimeMillis();
        // Fields the login result does not provide are filled with empty strings and 0; the last
        // argument is the save time in milliseconds.
        AcOpenAccountInfo acOpenAccountInfo = new AcOpenAccountInfo(loginResult.avatarUrl, loginResult.userName, loginResult.accountName, loginResult.ssoid, "", "", "", "", "", loginResult.country, 0, "", myTime);
        AcOpenStorageHelper.getInstance(context).saveAcOpenAccountInfo(acOpenAccountInfo);
        AcLogUtil.i(TAG, "setTokenExecutor_accountToken_onSuccess saveAcOpenAccountInfo finish");
        // 广播登录成功
        Intent intentMain = new Intent("com.account.open.action.broadcast.login_success");
        // LocalBroadcastManager only reaches receivers registered in this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentMain);
        // The id token read back from the saved object is the same value that passed validation
        // above.
        if (callbacks(context, loginResult.deviceId, accountToken.getIdToken(), traceId)) {
            invokeSuccess(callback);
        } else {
            invokeFailed(callback);
        }
    }

    /**
     * Rejects the call when there is no activity or application context or when "loginResp" is
     * empty. The outer catch takes any Throwable, including failures inside handleResult, and
     * returns it as a failure carrying the message.
     */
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
            // The trace id stays empty when the intent is missing or has no "key_trace_id" extra.
            String traceId = "";
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
            // 登录页返回的登录结果
            String loginResult = jsApiObject.getString("loginResp", "");
            if (TextUtils.isEmpty(loginResult)) {
                invokeFailed(callback, "loginResp is empty");
                return;
            }
            // The activity is passed as the context used for storage, network settings and the
            // package name.
            handleResult(activity, loginResult, traceId, callback);
        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            invokeFailed(callback, e.getMessage());
        }
    }
}
