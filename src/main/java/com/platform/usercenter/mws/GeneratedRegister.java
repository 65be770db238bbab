/*
 * Binds each JS API name to the executor class that handles it, in JsApiRegister's shared
 * instance. MwsAgent.Builder.build calls init on every build.
 */
package com.platform.usercenter.mws;

import com.heytap.webpro.jsapi.JsApiRegister;
import com.platform.usercenter.mws.executor.jump.OpenOapsUrlExecutor;
import com.platform.usercenter.mws.executor.jump.OpenWebViewExecutor;
import com.platform.usercenter.mws.executor.other.NavigationBarExecutor;
import com.platform.usercenter.mws.executor.other.RecoveryExecutor;

/**
 * The member-web container's own "vip.*" JS APIs, named as their @JsApi annotations say.
 */
public final class GeneratedRegister {
    public static final void init() {
        // Classes, not instances, are registered, and a name must match the string the page calls.
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.openOapsUrl", OpenOapsUrlExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.openWebView", OpenWebViewExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.setNavigationBar", NavigationBarExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.recover", RecoveryExecutor.class);
    }
}
