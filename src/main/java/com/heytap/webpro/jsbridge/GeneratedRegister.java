/*
 * Maps JS method names to the executor classes that serve them, as a static table with no state of
 * its own. init must run before those names can be found in JsApiRegister. It registers classes,
 * not instances.
 */
package com.heytap.webpro.jsbridge;

import com.heytap.webpro.jsapi.JsApiRegister;
import com.heytap.webpro.jsbridge.executor.android_basic.GetNetworkInfoExecutor;
import com.heytap.webpro.jsbridge.executor.android_basic.ReadSmsExecutor;

/**
 * The JS bridge's Android JS APIs, named as their @JsApi annotations say.
 */
public final class GeneratedRegister {
    /**
     * Holds only the static init, so it is never instantiated.
     */
    private GeneratedRegister() {
    }

    public static void init() {
        JsApiRegister.registerJsApiExecutor("vip.getNetworkInfo", GetNetworkInfoExecutor.class);
        JsApiRegister.registerJsApiExecutor("vip.onStartSmsCode", ReadSmsExecutor.class);
    }
}
