/*
 * Runs a native payment for the page's "nativePay" call. It reads the signed-in account's token
 * and fails at once with the not-login code when there is none. Otherwise it hands the token and
 * the call's JSON arguments to PayTaskHelper, which answers through a PayTaskCallback. That
 * outcome is mapped onto the page callback as success or failure.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.credits.util.pay.PayTaskCallback;
import com.platform.usercenter.credits.util.pay.PayTaskHelper;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

import org.json.JSONObject;

/**
 * 支付接口
 */
@JsApi(method = "nativePay", product = "vip")
@SecurityExecutor(permissionType = 5, score = 95)
@Keep
public class PayTaskExecutor extends MwsBaseExecutor {
    private static final String TAG = "PayTaskExecutor";
    /**
     * 未登录
     **/
    public static final int CODE_NO_LOGIN = -2;
    /**
     * Sent together with CODE_NO_LOGIN when no account token is available.
     */
    public static final String MSG_NO_LOGIN = "not login";

    @Override
    public void handleJsApi(IJsApiFragment fragment, JsApiObject callInfo, IJsApiCallback callback) {
        McLogUtil.d(TAG, "handleJsApi");

        FragmentActivity activity = fragment.getActivity();
        String entity = AccountHelper.getToken(activity);

        // TextUtils.isEmpty treats both null and "" as not signed in, so no payment starts without
        // a token.
        if (TextUtils.isEmpty(entity)) {
            McLogUtil.d(TAG, "entity == null");
            JsApiResponse.invokeFailed(callback, CODE_NO_LOGIN, MSG_NO_LOGIN);
            return;
        }

        McLogUtil.d(TAG, "go pay");
        // The last argument lets PayTaskHelper register lifecycle observers on the calling
        // fragment.
        PayTaskHelper.pay(activity, entity, callInfo.asObject(),
                new PayTaskCallback() {
                    @Override
                    public void onPayTaskResult(final boolean taskResult, JSONObject resultObj, String errMsg) {
                        if (taskResult) {
                            // On success, the helper's message string is passed as the message
                            // alongside the result object.
                            JsApiResponse.invokeSuccess(callback, errMsg, resultObj);
                        } else {
                            // Every failure from the helper is reported under the single code
                            // 5999, with the helper's message and result object attached.
                            JsApiResponse.invokeFailed(callback, 5999, errMsg, resultObj);
                        }
                    }
                }, observer -> fragment.addLifecycleObserver(observer));
    }


}
