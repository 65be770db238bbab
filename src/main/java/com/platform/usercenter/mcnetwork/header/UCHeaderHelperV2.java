/*
 * Turns the manager's IOsHeader into a fresh map of X-Sys-* headers, kept apart from
 * UCHeaderHelperV1's map but under the same null rule.
 */
package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Second set of request headers: the system part (region, device type, export build). */
public class UCHeaderHelperV2 {
    public static Map<String, String> buildHeader(Context context, IBizHeaderManager manager) {
        Map<String, String> map = new HashMap<>();
        IOsHeader os = manager.getOsHeader();
        // Without a system part no system headers are sent, and an empty map is returned rather
        // than null.
        if (os == null) {
            return map;
        }
        // The booleans always go out as "true" or "false"; only the string values are skipped when
        // null.
        map.put("X-Sys-Exp", String.valueOf(os.isExp(context)));
        UCHeaderHelperV1.putIfNotNull(map, "X-Sys-Setting-Region", os.getSettingRegion(context));
        UCHeaderHelperV1.putIfNotNull(map, "X-Sys-Host-Region", os.getHostRegion(context));
        UCHeaderHelperV1.putIfNotNull(map, "X-Sys-Business", os.getBusinessSystem(context));
        map.put("X-Sys-External-Device", String.valueOf(os.isExternalDevice(context)));
        UCHeaderHelperV1.putIfNotNull(map, "X-Sys-Device-Type", os.getDeviceType(context));
        return map;
    }
}
