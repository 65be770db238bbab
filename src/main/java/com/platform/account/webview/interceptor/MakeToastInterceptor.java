/*
 * Routes the "vip"/"makeToast" jsApi to MakeToastImpl, which shows the content field as a toast
 * and reports success.
 */
package com.platform.account.webview.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.MakeToastImpl;

public class MakeToastInterceptor extends BaseJsApiInterceptor {

    private static final String TAG = "MakeToastInterceptor";

    /**
     * Holds the one MakeToastImpl built in the constructor; that class keeps no per-call state.
     */
    private final IExecutorInterceptor mImpl;

    public MakeToastInterceptor() {
        super("vip", "makeToast");
        mImpl = new MakeToastImpl();
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback callback) {
        // The tag passed as from is not used by MakeToastImpl; true is returned in every case.
        mImpl.invoke(fragment, jsApiObject, callback, TAG);
        return true;
    }
}
