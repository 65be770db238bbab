/*
 * Handles the deprecated "onFinishAll" page call. When the calling fragment is hosted by a
 * CreditMarketNewActivity, it finishes every activity recorded in that class's static stack. In
 * other cases it just reports success.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.credits.ui.CreditMarketNewActivity;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

import java.util.Stack;

import org.json.JSONException;

/**
 * 关闭全部 activity
 */
@JsApi(method = "onFinishAll", product = "vip")
@SecurityExecutor(score = 10)
@Keep
@Deprecated
public class OnFinishAllExecutor extends MwsBaseExecutor {
    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject callInfo, IJsApiCallback callback) throws JSONException, IllegalArgumentException {

        if (fragment != null && fragment.getActivity() != null) {
            if (fragment.getActivity() instanceof CreditMarketNewActivity) {
                Stack<CreditMarketNewActivity> activityStack = CreditMarketNewActivity.activityStack;
                // A null stack returns before the callback is invoked, so the page gets no reply
                // in that case.
                if (activityStack == null) return;
                // The size is read once before the loop because each pop shrinks the stack. A loop
                // that tested the live size would stop partway, for example after 2 of 4 entries.
                int size = activityStack.size();
                for (int i = 0; i < size; i++) {
                    activityStack.pop().finish();
                }
            }
        }
        invokeSuccess(callback);
    }
}
