/*
 * Forwards a web page's log text for "reportWebLog" to the host app's IWebLogCallback, along with
 * a trace id taken from the hosting activity and the page-supplied start and end times. An empty
 * log fails, and missing times are only logged. A missing callback is also only logged, and the
 * page is still told it succeeded.
 */
package com.platform.account.webview.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.api.AppContext;
import com.platform.account.webview.api.IWebLogCallback;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.TraceIdManager;

@JsApi(method = "reportWebLog", product = "vip")
@Keep
public class ReportWebLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ReportWebLogExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {

        String log = jsApiObject.getString("log", "");
        long startTimeMillis = jsApiObject.getLong("startMillis", 0);
        long endTimeMillis = jsApiObject.getLong("endMillis", 0);
        // Zero, which is also the default when a key is absent, is logged but not rejected, so the
        // callback can receive 0 for either time.
        if (startTimeMillis == 0 || endTimeMillis == 0) {
            AccountLogUtil.e(TAG, "startTimeMillis or endTimeMillis is 0");
        }
        if (TextUtils.isEmpty(log)) {
            AccountLogUtil.e(TAG, "log is null or empty");
            invokeFailed(callback, "param is null or empty");
            return;
        }

        // When the app config supplies no callback, nothing is recorded, yet the page still
        // receives success below.
        IWebLogCallback webLogCallback = AppContext.getAppConfig().getWebLogCallback();
        if (null != webLogCallback) {
            webLogCallback.addWebLog(TraceIdManager.getTraceId(fragment.getActivity()), log, startTimeMillis, endTimeMillis, true);
        } else {
            AccountLogUtil.e(TAG, "webLogCallback is null");
        }

        invokeSuccess(callback);
    }
}
