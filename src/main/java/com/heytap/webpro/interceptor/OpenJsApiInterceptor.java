/*
 * Catches vip.open before executor lookup and lets WebProFragment.onOpenWebView push a new page;
 * intercept returns true only when that method answered. Other fragment types, a missing url or a
 * host that is not a WebProActivity return false, so dispatchJsApi goes on to the executor check.
 */
package com.heytap.webpro.interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/**
 * vip.open: the fragment opens the page itself when it can; otherwise the call goes on to a
 * registered executor. (vip.openWebView is the member-web SDK's own executor.)
 */
public class OpenJsApiInterceptor extends BaseJsApiInterceptor {
    public OpenJsApiInterceptor() {
        super("vip", "open");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject apiObject, @NonNull IJsApiCallback callback) {
        return fragment instanceof WebProFragment && ((WebProFragment) fragment).onOpenWebView(apiObject, callback);
    }
}
