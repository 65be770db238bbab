/*
 * Turns an IBizHeaderManager into a fresh map of the caller's headers, asking the manager once per
 * value; UCHeaderHelperV2 reuses putIfNotNull for the system part.
 */
package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** First set of request headers: the calling app and the business headers. */
public class UCHeaderHelperV1 {
    public static Map<String, String> buildHeader(Context context, IBizHeaderManager manager) {
        Map<String, String> map = new HashMap<>();
        String fromPkg = manager.fromPkg(context);
        putIfNotNull(map, "Ext-App", manager.extApp());
        putIfNotNull(map, "X-From-Package", fromPkg);
        map.put("X-From-Package-Version", String.valueOf(manager.fromPkgVersion(context, fromPkg)));
        map.put("X-Sdk-Version", String.valueOf(manager.getUcSdkVersion()));
        putIfNotNull(map, "X-Push-Id", manager.pushId());
        putIfNotNull(map, "X-Device-Id", manager.userDeviceID());
        // Added last, so an app entry whose key is already set, such as "X-Sdk-Version", replaces
        // the value put above.
        Map<String, String> appMap = manager.getAppMap();
        if (appMap != null) {
            map.putAll(appMap);
        }
        return map;
    }

    /**
     * Skips only null; an empty string is still put, so the default "" values give headers with
     * empty values.
     */
    static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
