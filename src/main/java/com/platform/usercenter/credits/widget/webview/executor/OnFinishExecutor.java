/*
 * Handles the page's onFinish call by finishing the hosting activity, then reports success to the
 * page.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

/**
 * 关闭当前 activity
 */
@JsApi(method = "onFinish", product = "vip")
@SecurityExecutor(score = 10)
@Keep
public class OnFinishExecutor extends MwsBaseExecutor {
    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject callInfo, IJsApiCallback callback) {
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        // Success is reported even when there is no fragment or activity to finish.
        invokeSuccess(callback);
    }
}
