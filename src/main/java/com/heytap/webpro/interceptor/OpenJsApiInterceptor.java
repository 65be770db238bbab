package com.heytap.webpro.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/**
 * vip.openWebView: the fragment opens the page's "url" itself when it can; otherwise the call goes
 * on to a registered executor.
 */
public class OpenJsApiInterceptor extends BaseJsApiInterceptor {
    public OpenJsApiInterceptor() {
        super("vip", "openWebView");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        return fragment instanceof WebProFragment && ((WebProFragment) fragment).onOpenWebView(apiObject, callback);
    }
}
