/*
 * Builds X-Client-* headers from the five open IDs and keeps the last map read in a static field;
 * both methods lock the class, so a read and a clear never interleave.
 */
package com.platform.usercenter.mcnetwork.safe.access;

import android.content.Context;
import android.text.TextUtils;

import com.oplus.stdid.sdk.StdIDSDK;

import java.util.HashMap;
import java.util.Map;

/** The device's open IDs as request headers, read through the standard-ID SDK (kept after the first read when cache is set). */
class OpenidGetter {
    private static Map<String, String> sCache;

    static synchronized Map<String, String> getOpenIdHeader(Context context, boolean cache) {
        if (cache && sCache != null) {
            // A copy is returned so that callers cannot change the stored map.
            return new HashMap<>(sCache);
        }
        Map<String, String> map = new HashMap<>();
        put(map, "X-Client-GUID", StdIDSDK.getGUID(context));
        put(map, "X-Client-OUID", StdIDSDK.getOUID(context));
        put(map, "X-Client-DUID", StdIDSDK.getDUID(context));
        put(map, "X-Client-AUID", StdIDSDK.getAUID(context));
        put(map, "X-Client-APID", StdIDSDK.getAPID(context));
        // Stored on every read, even with cache false; a map left empty because no ID was
        // available is still non-null, so later cached calls return it until clearCache.
        sCache = map;
        return new HashMap<>(map);
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    static synchronized void clearCache() {
        sCache = null;
    }
}
