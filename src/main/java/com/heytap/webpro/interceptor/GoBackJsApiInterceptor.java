/*
 * Registers for product "vip", method "finish" and hands the call to WebProFragment.onJsFinish.
 * For any other IJsApiFragment, or when onJsFinish returns false because there is no activity,
 * intercept returns false and dispatch goes on to the executor path.
 */
package com.heytap.webpro.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/**
 * vip.finish: the page asks to be closed.
 */
public class GoBackJsApiInterceptor extends BaseJsApiInterceptor {
    public GoBackJsApiInterceptor() {
        super("vip", "finish");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        return fragment instanceof WebProFragment && ((WebProFragment) fragment).onJsFinish(apiObject, callback);
    }
}
