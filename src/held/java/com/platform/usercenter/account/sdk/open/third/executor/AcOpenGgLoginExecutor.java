/*
 * Handles the ggLoginAndAuth call from a web page: after checking that a host activity exists and
 * that the wrapper reports support, it asks the wrapper to log out and then to log in. Both
 * wrapper results are recorded as trace nodes under the trace id carried by the activity's intent,
 * timed from one shared start time. Only the login result answers the page: success returns the
 * authorized bean as JSON, while cancel, error, missing data or a thrown exception return a
 * failure message.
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
import com.platform.usercenter.account.sdk.open.third.wrapper.AcOpenGgLoginWrapper;
import com.platform.usercenter.account.third.data.ThirdPartyBean;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS接口：先退出google账号，再发起google登录并返回授权信息
 */
@Keep
@JsApi(method = "ggLoginAndAuth", product = "accountExternalSdk")
public class AcOpenGgLoginExecutor extends BaseJsApiExecutor {
    private final static String TAG = "AcOpenGgLoginExecutor";

    /**
     * One wrapper per executor instance; the same object serves the support check, the logout and
     * the login.
     */
    private final AcOpenGgLoginWrapper mAcOpenGgLoginWrapper = new AcOpenGgLoginWrapper();

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        try {
            final FragmentActivity activity = jsApiFragment.getActivity();
            // Without an activity neither the wrapper nor the trace call can run, so the page is
            // failed at once.
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(jsApiCallback, "activity or application is null");
                return;
            }
            if (!mAcOpenGgLoginWrapper.isSupportThird(activity)) {
                AcLogUtil.e(TAG, "gg auth not support");
                invokeFailed(jsApiCallback, "gg auth not support");
                return;
            }

            // Falls back to an empty string when the intent is missing and when the key_trace_id
            // extra is absent or empty; for example, an intent without the extra yields null from
            // getStringExtra, which TextUtils.isEmpty treats as empty, so the id becomes "".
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
            // Effectively final copies for the lambdas; startTime is shared, so both trace nodes
            // measure from the moment this call began.
            final String finalTraceId = traceId;
            // Logout is requested before login, but login is not started from the logout callback;
            // the logout result only goes to the trace and the log.
            mAcOpenGgLoginWrapper.logout(activity, thirdPartyBeanResource -> handlerLogoutResult(activity, finalTraceId, startTime, thirdPartyBeanResource));
            mAcOpenGgLoginWrapper.login(activity, thirdPartyBeanResource -> handlerLoginResult(activity, jsApiCallback, finalTraceId, startTime, thirdPartyBeanResource));

        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            invokeFailed(jsApiCallback, "handleJsApi failed! exception");
        }
    }

    private void handlerLogoutResult(final Activity activity, String traceId,
                                     long startTime,
                                     @Nullable Resource<ThirdPartyBean> thirdPartyBeanResource) {
        // The trace node is written before the null check, so a null result is still traced, with
        // a null input extension.
        addChainNode(activity, traceId, startTime, "ggLoginAndAuth_logout_handleJsApi", thirdPartyBeanResource);
        if (thirdPartyBeanResource != null) {
            AcLogUtil.i(TAG, "gg logout status =" + thirdPartyBeanResource.status + "  msg =" + thirdPartyBeanResource.message);
        } else {
            AcLogUtil.e(TAG, "gg logout result is null");
        }
    }


    private void handlerLoginResult(final Activity activity, IJsApiCallback jsApiCallback, String traceId,
                                    long startTime,
                                    @Nullable Resource<ThirdPartyBean> thirdPartyBeanResource) {
        addChainNode(activity, traceId, startTime, "ggLoginAndAuth_login_handleJsApi", thirdPartyBeanResource);
        if (thirdPartyBeanResource == null) {
            AcLogUtil.e(TAG, "gg auth resource is null");
            invokeFailed(jsApiCallback, "gg auth resource is null");
        } else {
            // A success without data or without an authorized bean is reported as a failure rather
            // than sent as empty JSON.
            if (Resource.isSuccessed(thirdPartyBeanResource.status)) {
                if (thirdPartyBeanResource.data == null || thirdPartyBeanResource.data.getAuthorizedBean() == null) {
                    AcLogUtil.e(TAG, "gg auth thirdPartyBean or authorizedBean is null");
                    invokeFailed(jsApiCallback, "gg auth thirdPartyBean or authorizedBean is null");
                } else {
                    try {
                        AcLogUtil.i(TAG, " gg auth status is succeed");
                        // Serializes the authorized bean to JSON text and parses it back into a
                        // JSONObject; text that does not parse as an object raises JSONException,
                        // which fails the call.
                        invokeSuccess(jsApiCallback, new JSONObject(AcJsonUtils.toJson(thirdPartyBeanResource.data.getAuthorizedBean())));
                    } catch (JSONException e) {
                        AcLogUtil.e(TAG, "JSONException error = " + e.getMessage());
                        invokeFailed(jsApiCallback, "JSONException error");
                    }
                }
            } else if (Resource.isCanceled(thirdPartyBeanResource.status)) {
                AcLogUtil.i(TAG, "gg auth status is cancel");
                invokeFailed(jsApiCallback, "gg auth status is cancel");
            } else if (Resource.isError(thirdPartyBeanResource.status)) {
                AcLogUtil.e(TAG, "gg auth error code = " + thirdPartyBeanResource.code + "  msg = " + thirdPartyBeanResource.message);
                invokeFailed(jsApiCallback, "gg auth error code = " + thirdPartyBeanResource.code + "  msg = " + thirdPartyBeanResource.message);
            } else if (Resource.isLoading(thirdPartyBeanResource.status)) {
                AcLogUtil.i(TAG, "gg auth status is loading");
            }
        }
    }

    private void addChainNode(Activity activity, String traceId, long startTime, String currentNodeId, Resource<ThirdPartyBean> thirdPartyBeanResource) {
        // The whole Resource, status and message included, becomes the node's input extension; the
        // end time is read at the moment of this call.
        String chainInputExt = thirdPartyBeanResource == null ? null : AcJsonUtils.toJson(thirdPartyBeanResource);
        AcChainManager.addChainNode(traceId,
                activity.getApplicationContext(),
                AcOpenThirdLoginTraceUtil.mapAppInfo(activity),
                startTime,
                System.currentTimeMillis(),
                currentNodeId,
                null,
                null,
                chainInputExt,
                null);
    }


}
