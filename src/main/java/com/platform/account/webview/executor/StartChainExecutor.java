/*
 * Starts a new log chain on the shared LogReportManager when a page calls "startChain", optionally
 * seeding it with a first node given as JSON in "log". Empty text, or JSON that fails to parse,
 * falls back to startChain() with no node. The chain is therefore started on every path, and the
 * page always gets success.
 */
package com.platform.account.webview.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.bean.NodeSource;
import com.platform.account.webview.util.AccountLogUtil;

@JsApi(method = "startChain", product = "vip")
@Keep
public class StartChainExecutor extends BaseJsApiExecutor {

    private static final String TAG = "StartChainExecutor";


    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {

        AccountLogUtil.i(TAG, "start chain");

        String log = jsApiObject.getString("log", "");

        if (TextUtils.isEmpty(log)) {
            AccountLogUtil.i(TAG, "log is null or empty");
            LogReportManager.getInstance().startChain();
        } else {
            Gson gson = new Gson();
            Node node = null;
            // Parse exceptions are logged and leave node null, and a literal JSON null also yields
            // null, so both take the no-node branch below.
            try {
                node = gson.fromJson(log, Node.class);
            } catch (Exception e) {
                AccountLogUtil.e(TAG, e.getMessage());
            }
            if (node == null) {
                AccountLogUtil.e(TAG, "node is null");
                LogReportManager.getInstance().startChain();
            } else {
                // The node is tagged as H5 before it is handed over, the same way reportLog marks
                // the nodes it receives from the page.
                node.setSource(NodeSource.H5.getSource());
                LogReportManager.getInstance().startChain(node);
            }
        }
        
        invokeSuccess(callback);
    }
}
