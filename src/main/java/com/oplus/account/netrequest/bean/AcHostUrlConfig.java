/*
 * Turns a JSON object string of region keys to host URLs into a lookup table and picks a host for
 * a region. parseHostConfig builds the table, parseMap2Str turns a map back into JSON, and
 * getHostUrlByRegion matches the region against keys ignoring case, falling back to the "default"
 * entry.
 */
package com.oplus.account.netrequest.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AcHostUrlConfig {

    private static final String KEY_DEFAULT = "default";

    /**
     * ConcurrentHashMap refuses null keys and values, so a JSON null value makes putAll throw a
     * NullPointerException.
     */
    public Map<String, String> hostUrlMap = new ConcurrentHashMap<>();

    public static AcHostUrlConfig parseHostConfig(String originalServerDomainConfig) {
        AcHostUrlConfig acHostUrlConfig = new AcHostUrlConfig();
        // Null or empty input gives an empty table, so every lookup returns null.
        if (TextUtils.isEmpty(originalServerDomainConfig)) {
            return acHostUrlConfig;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = gson.fromJson(originalServerDomainConfig, type);
        acHostUrlConfig.setHostUrlMap(map);

        return acHostUrlConfig;
    }

    public static String parseMap2Str(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    /**
     * Merges into the existing table: keys already present are overwritten, others are kept.
     */
    public void setHostUrlMap(Map<String, String> hostUrlMap) {
        this.hostUrlMap.putAll(hostUrlMap);
    }

    /**
     * With {"us":"a","default":"b"}, "US" gives "a" and "fr" gives "b".
     */
    public String getHostUrlByRegion(String region) {
        return getHostUrlByRegion(region, KEY_DEFAULT);
    }

    private String getHostUrlByRegion(String region, String key) {
       // Matches the whole key case-insensitively. "US" matches the key "us" but not "us_east",
       // and a region with no key of its own falls back to the given key.
       for(Map.Entry<String, String> entry : hostUrlMap.entrySet()) {
            // Upper-casing with Locale.ROOT keeps the comparison independent of the device
            // language; a null region throws here.
            if (entry.getKey().toUpperCase(Locale.ROOT).equals(region.toUpperCase(Locale.ROOT))) {
                return entry.getValue();
            }
        }

       // If the table has no fallback key either, the result is null.
       return hostUrlMap.get(key);
    }

    public String getDefaultHostUrl() {
        return hostUrlMap.get(KEY_DEFAULT);
    }
}
