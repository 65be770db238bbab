/*
 * Answers the page's "getFromPkgInfo" call for the "vip" product. It reports which app package
 * opened the credits service and which app code it serves. Both values are read from the shared
 * ServiceManager singleton on every call, so they reflect what that singleton holds at call time.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取调端信息
 */
@JsApi(method = "getFromPkgInfo", product = "vip")
@SecurityExecutor(score = 20)
@Keep
public class GetFromPkgInfoExecutor extends MwsBaseExecutor {

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject callInfo, IJsApiCallback callback) throws JSONException, IllegalArgumentException {
        JSONObject result = new JSONObject();
        result.put("pkgName", ServiceManager.getInstance().getFromPkgName());
        result.put("appCode", ServiceManager.getInstance().getServingAppCode());
        // The result object goes back as the success payload with both keys set, even when either
        // value is empty.
        invokeSuccess(callback, result);

    }

}
