/*
 * Flattens a header map with list values into one string per header name.
 */
package com.platform.usercenter.mws.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UwsNoNetworkUtil {
    /**
     * OkHttp's header multimap as the single-valued map a WebResourceResponse takes: repeated
     * values are joined with ",".
     */
    public static Map<String, String> multimapToSingle(Map<String, List<String>> multimap) {
        Map<String, String> single = new HashMap<>();
        if (multimap == null) {
            return single;
        }
        for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
            // Entries with a null name or list are dropped; e.g. "Set-Cookie" with ["a","b"]
            // becomes "a,b", and an empty list becomes "". A null map gives an empty map.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            single.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        return single;
    }
}
