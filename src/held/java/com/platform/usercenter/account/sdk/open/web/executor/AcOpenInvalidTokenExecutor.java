/*
 * Handles the page's invalidToken call by logging the user out on a worker thread. logout reads
 * the stored token and sends a logout request with its access and secondary tokens. Only when the
 * response code is -200 or -201 does it clear local account data and network cache and broadcast
 * the logout. Otherwise it passes the response code and message back. handleJsApi turns the result
 * into a bare success or failure callback, invoked from the worker thread.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.sdk.open.apis.AcOpenLogoutRequestImpl;
import com.platform.usercenter.account.sdk.open.broadcast.AcOpenAccountOperateReceiver;
import com.platform.usercenter.account.sdk.open.constants.AcOpenResponseEnum;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

/**
 * invalidToken
 */
@JsApi(product = "accountExternalSdk", method = "invalidToken")
@Keep
public class AcOpenInvalidTokenExecutor extends BaseJsApiExecutor {
    private static final String TAG = "invalidToken";


    /**
     * 主动登出
     */
    private AcApiResponse<String> logout(Context context, String traceId) {
        // With no stored token no request is sent, and a NOT_LOGIN_ERROR response is returned.
        AcOpenAccountToken acAccountToken = AcOpenStorageHelper.getInstance(context).getAcOpenAccountToken();
        if (acAccountToken == null) {
            return new AcApiResponse<String>(AcOpenResponseEnum.NOT_LOGIN_ERROR.getCode(), "getAcOpenAccountToken is null", null);
        }
        AcApiResponse logoutResponse = AcOpenLogoutRequestImpl.logoutRequest(context, acAccountToken.getAccessToken(), acAccountToken.getSecondaryToken(), traceId);
        // Example: code -201 continues to the local cleanup; any other code, say 1001, returns
        // (1001, msg) and leaves the stored token in place.
        if (logoutResponse.getCode() != -200 && logoutResponse.getCode() != -201) {
            return new AcApiResponse<String>(logoutResponse.getCode(), logoutResponse.getMsg(), null);
        }

        //清除本地登录数据
        AcOpenAccountTokenHelper.getInstance().cleanAccountAndNetCache(context);
        AcLogUtil.e(TAG, "invalidToken");
        // Sent only after the local account data and cache have been cleared.
        AcOpenAccountOperateReceiver.sendLogoutBroadcast(context, traceId);

        // Success is reported with the generic SUCCESS code and remark, carrying the logout
        // response's data cast to String.
        return new AcApiResponse<String>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(), (String) logoutResponse.getData());
    }


    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        Activity activity = jsApiFragment.getActivity();
        // Checked before scheduling, since the worker needs the application context.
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
        // The network logout runs off the calling thread, and the callback is invoked from the
        // worker thread.
        AcThreadPoolUtils.runOnWorkerThread(() -> {
            AcApiResponse headInfoResponse = logout(activity.getApplicationContext(), traceId);
            // Only isSuccess is used; the page never receives the response code or message.
            if (headInfoResponse.isSuccess()) {
                AcLogUtil.e(TAG, "isSuccess");
                invokeSuccess(jsApiCallback);
            } else {
                invokeFailed(jsApiCallback);
            }
        });
    }

}
