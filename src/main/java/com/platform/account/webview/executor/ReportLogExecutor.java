/*
 * Accepts a JSON array of log nodes from a web page through "reportLog" and parses it with Gson
 * into Node objects. Each node is marked as coming from H5 and queued on the shared
 * LogReportManager. Missing text, unparsable JSON and an empty array all end in a failed callback.
 * Only a non-empty parsed list gets success.
 */
package com.platform.account.webview.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.bean.NodeSource;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.List;

@JsApi(method = "reportLog", product = "vip")
@Keep
public class ReportLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ReportLogExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        String log = jsApiObject.getString("log", "");
        if (TextUtils.isEmpty(log)) {
            AccountLogUtil.e(TAG, "log list is null or empty");
            invokeFailed(callback, "param is null or empty");
            return;
        }

        Gson gson = new Gson();
        List<Node> nodeList = null;
        // Parse errors are logged and swallowed, leaving nodeList null so the check below turns
        // them into a failure instead of letting an exception escape. Input "[]" parses to an
        // empty list and the literal "null" to null, and both are rejected there too.
        try {
            nodeList = gson.fromJson(log, new TypeToken<List<Node>>(){}.getType());
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }

        if (nodeList == null || nodeList.isEmpty()) {
            AccountLogUtil.e(TAG, "nodeList is null or empty");
            invokeFailed(callback, "nodeList is null or empty");
            return;
        }

        // Nodes are added in array order, and each one's source is set before addNode so the
        // manager receives it already tagged as H5.
        for (Node node : nodeList) {
            node.setSource(NodeSource.H5.getSource());
            LogReportManager.getInstance().addNode(node);
        }
        invokeSuccess(callback);
    }
}
