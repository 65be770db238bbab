/*
 * Forwards a key-value map to the ICommonExtProvider found at a fixed ARouter path, which is
 * looked up anew on each call.
 */
package com.torlevex.usercenter.api;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;

import java.util.Map;

public class VipTrace {
    public static void uploadTechnology(Map<String, String> kv) {
        ICommonExtProvider service = (ICommonExtProvider) ARouter.getInstance()
                .build("/CommonBusiness/CommonExtProvider")
                .navigation();
        // When no provider is found, the map is dropped silently.
        if (service != null) {
            service.uploadTechnology(kv);
        }
    }
}
