/*
 * Registers five JS method names with JsApiRegister, each paired with the executor class that
 * answers it. The names carry no product prefix, matching @JsApi's form for an empty product.
 */
package com.heytap.webpro;

import com.heytap.webpro.jsapi.JsApiRegister;
import com.heytap.webpro.jsbridge.executor.common.CommonDeviceInfoExecutor;
import com.heytap.webpro.jsbridge.executor.common.CommonNetworkStateExecutor;
import com.heytap.webpro.jsbridge.executor.common.CommonSDKVersionExecutor;
import com.heytap.webpro.jsbridge.executor.common.CommonStatusBarExecutor;
import com.heytap.webpro.jsbridge.executor.common.CommonToastExecutor;

/**
 * The container's own JS APIs, named as their @JsApi annotations say.
 */
public final class GeneratedRegister {
    /**
     * Private, so the class is used only through the static init.
     */
    private GeneratedRegister() {
    }

    /**
     * Holds no state of its own; each call repeats the same five registrations.
     */
    public static void init() {
        JsApiRegister.registerJsApiExecutor("sdk_version", CommonSDKVersionExecutor.class);
        JsApiRegister.registerJsApiExecutor("status_bar", CommonStatusBarExecutor.class);
        JsApiRegister.registerJsApiExecutor("device_info", CommonDeviceInfoExecutor.class);
        JsApiRegister.registerJsApiExecutor("toast", CommonToastExecutor.class);
        JsApiRegister.registerJsApiExecutor("network_state", CommonNetworkStateExecutor.class);
    }
}
