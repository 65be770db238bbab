/*
 * Handles the page's "makeToast" call by handing the fragment, arguments, callback and TAG to a
 * MakeToastImpl, so this class holds no logic of its own. Whether and how the page's callback is
 * answered is decided by that helper.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.MakeToastImpl;

@JsApi(method = "makeToast", product = "vip")
@Keep
public class MakeToastExecutor extends BaseJsApiExecutor {

    private static final String TAG = "MakeToastExecutor";

    /**
     * One helper per executor instance, created along with the executor and never replaced.
     */
    private final IExecutorInterceptor mImpl = new MakeToastImpl();

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        mImpl.invoke(fragment, jsApiObject, callback, TAG);
    }
}
