/*
 * Registers four JavaScript API names with JsApiRegister, binding each name to the executor class
 * that handles it. A class is passed rather than an instance.
 */
package com.heytap.credit.sdk;

import com.heytap.webpro.jsapi.JsApiRegister;
import com.platform.usercenter.credits.widget.webview.executor.GetFromPkgInfoExecutor;
import com.platform.usercenter.credits.widget.webview.executor.OnFinishAllExecutor;
import com.platform.usercenter.credits.widget.webview.executor.OnFinishExecutor;
import com.platform.usercenter.credits.widget.webview.executor.PayTaskExecutor;

public final class GeneratedRegister {
    /**
     * Holds no state; every call repeats the same four registrations.
     */
    public static final void init() {
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.getFromPkgInfo", GetFromPkgInfoExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.onFinishAll", OnFinishAllExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.onFinish", OnFinishExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.nativePay", PayTaskExecutor.class);
    }
}
