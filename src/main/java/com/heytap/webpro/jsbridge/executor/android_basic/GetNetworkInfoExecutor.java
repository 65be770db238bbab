/*
 * Answers the web page's getNetworkInfo call with a JSON object holding a connected flag and a
 * network name, built off the calling thread. handleJsApi hands the lookup to a worker thread and
 * reports either that object or the exception message through the callback.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.basic.utils.ContextUtils;
import com.heytap.basic.utils.NetworkUtils;
import com.heytap.basic.utils.ThreadPool;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
@JsApi(method = "getNetworkInfo", product = "vip")
@SecurityExecutor(score = 1)
public class GetNetworkInfoExecutor extends BaseJsApiExecutor {

    @Override
    protected void handleJsApi(IJsApiFragment from, JsApiObject obj, IJsApiCallback callback) throws Throwable {
        // The lookup runs on a worker thread, so handleJsApi returns at once. Any Throwable,
        // including a JSONException from getNetworkInfo, is reported as a failure carrying its
        // message.
        ThreadPool.runOnWorkThread(() -> {
            try {
                invokeSuccess(callback, getNetworkInfo(ContextUtils.getApplicationContext()));
            } catch (Throwable e) {
                invokeFailed(callback, e.getMessage());
            }
        });
    }

    protected JSONObject getNetworkInfo(Context context) throws JSONException {
        JSONObject networkInfo = new JSONObject();
        networkInfo.put("hasConnect", NetworkUtils.isConnectNet(context));
        networkInfo.put("networkType", NetworkUtils.getNetworkName(context));
        return networkInfo;
    }
}
