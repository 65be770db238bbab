/*
 * Binds the "common"/"openCandidate" pair to CommonOpenImpl and hands each intercepted call to it,
 * with this class's tag as from.
 */
package com.platform.account.webview.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.account.webview.executor.helper.CommonOpenImpl;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;

/**
 * H5通用拦截
 *
 */
public class CommonOpenInterceptor extends BaseJsApiInterceptor {

    private static final String TAG = "CommonOpenInterceptor";

    /**
     * Created once in the constructor and reused for every intercepted call.
     */
    private final IExecutorInterceptor mImpl;

    public CommonOpenInterceptor() {
        super("common", "openCandidate");
        mImpl = new CommonOpenImpl();
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback callback) {
        // true is returned whatever the delegate does with the request, so the base class always
        // sees the call as handled here.
        mImpl.invoke(fragment, jsApiObject, callback, TAG);
        return true;
    }
}
