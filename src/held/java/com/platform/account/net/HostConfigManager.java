/*
 * Keeps a host configuration for each base URL, held in memory through AppContext and in shared
 * preferences. Each configuration is a country-to-domain map with a refresh interval in minutes,
 * stored as the serialized server response plus the time it was fetched. init rebuilds the
 * in-memory entries at startup from stored ones that are still fresh. loadHostConfig returns true
 * when a fresh entry is in memory or a new one could be fetched, parsed and saved. Both apply one
 * expiry test: seconds since the fetch greater than refreshInterval times 60.
 */
package com.platform.account.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.account.net.app.HostConfig;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.bean.DynamicHostResponse;
import com.platform.account.net.netrequest.repository.CloudRepository;
import com.platform.account.net.utils.SPreferenceCommonHelper;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description Host配置管理类
 */
public class HostConfigManager {

    private static final String TAG = "HostConfigManager";

    /**
     * Each stored key is a prefix followed by the unchanged base URL, so a base URL has one stored
     * response and one fetch time.
     */
    private static final String KEY_PRE_SUCCESS_TIME_PREFIX = "key_pre_success_time_";
    private static final String KEY_HOST_CONFIG_PREFIX = "key_host_config_";

    private static final long SECOND_IN_MILLIS = 1000L;
    /**
     * refreshInterval from the server is read as minutes, and this converts it to seconds to
     * compare with the elapsed time.
     */
    private static final long MIN_IN_SECONDS = 60L;

    private HostConfigManager() {

    }

    /**
     * Must run after the app context is set, since it reads shared preferences through
     * AppContext.getContext(). Entries that are empty, unparsable, expired or lack a domain
     * mapping are skipped but left in storage.
     */
    public static void init() {
        Map<String, Object> configMap = SPreferenceCommonHelper.getAll(AppContext.getContext());
        for (Map.Entry<String, Object> entry : configMap.entrySet()) {
            if (entry.getKey() != null && entry.getKey().startsWith(KEY_HOST_CONFIG_PREFIX)) {
                // For the key "key_host_config_abc" this yields the base URL "abc".
                String baseUrl = entry.getKey().substring(KEY_HOST_CONFIG_PREFIX.length());
                String hostConfigContent = (String) entry.getValue();

                if (TextUtils.isEmpty(hostConfigContent)) {
                    CloudNetRequestLog.i(TAG, "init, hostConfigContent is null or empty");
                    continue;
                }

                Gson gson = new Gson();
                Type type = new TypeToken<DynamicHostResponse>() {}.getType();
                DynamicHostResponse dynamicHost = null;
                try {
                    dynamicHost = gson.fromJson(hostConfigContent, type);
                } catch (Exception e) {
                    CloudNetRequestLog.i(TAG, "init, exception = " + e.getMessage());
                }

                if (dynamicHost == null) {
                    CloudNetRequestLog.i(TAG, "init, dynamicHost is null");
                    continue;
                }

                // A missing fetch time reads as 0, so the elapsed time spans the whole epoch and
                // the entry counts as expired for any smaller interval.
                long preSuccessTime = SPreferenceCommonHelper.getLong(AppContext.getContext(), getPreSuccessTimeKey(baseUrl), 0);
                long currMillis = System.currentTimeMillis();
                // Integer division drops the milliseconds, so 1,999 ms elapsed counts as 1 second.
                long intervalInSecond = (currMillis - preSuccessTime) / SECOND_IN_MILLIS;

                CloudNetRequestLog.i(TAG, "init, currentTimeMillis is: " + currMillis);
                CloudNetRequestLog.i(TAG, "init, preSuccessTimeMillis is: " + preSuccessTime);
                CloudNetRequestLog.i(TAG, "init, intervalInSecond is: " + intervalInSecond);

                // With refreshInterval 30 the limit is 1,800 seconds: 1,800 elapsed is still
                // fresh, while 1,801 is expired because the test is strictly greater.
                if (intervalInSecond > dynamicHost.getRefreshInterval() * MIN_IN_SECONDS) {
                    // host已过期
                    CloudNetRequestLog.i(TAG, "init, dynamic host is expired");
                    continue;
                }

                CloudNetRequestLog.i(TAG, "init, dynamic host is not expired");
                if (TextUtils.isEmpty(dynamicHost.getCountryDomainMapping())) {
                    CloudNetRequestLog.i(TAG, "init, dynamicHost.getCountryDomainMapping() is null or empty");
                    continue;
                }

                // The stored fetch time is kept rather than the current time, so the entry expires
                // at the same moment it would have before the restart.
                HostConfig hostConfig = createHostConfig(dynamicHost, preSuccessTime);
                if (hostConfig != null) {
                    AppContext.setHostConfig(baseUrl, hostConfig);
                }
            }
        }
    }

    /**
     * Returns false on a null response, an empty mapping or any exception. An expired in-memory
     * entry is not removed, so after a failed fetch the old entry stays in AppContext.
     */
    public static boolean loadHostConfig(String baseUrl) {
        try {
            HostConfig hostConfig = AppContext.getHostConfig(baseUrl);
            if (hostConfig != null) {
                CloudNetRequestLog.i(TAG, "loadHostConfig, host config is in memory");
                long currMillis = System.currentTimeMillis();
                long intervalInSecond = (currMillis - hostConfig.getPreSuccessTime()) / SECOND_IN_MILLIS;

                CloudNetRequestLog.i(TAG, "loadHostConfig, currentTimeMillis is: " + currMillis);
                CloudNetRequestLog.i(TAG, "loadHostConfig, preSuccessTime is: " + hostConfig.getPreSuccessTime());
                CloudNetRequestLog.i(TAG, "loadHostConfig, intervalInSecond is: " + intervalInSecond);

                // host未过期
                if (!(intervalInSecond > hostConfig.getRefreshInterval() * MIN_IN_SECONDS)) {
                    CloudNetRequestLog.i(TAG, "loadHostConfig, dynamic host is not expired");
                    return true;
                }
                CloudNetRequestLog.i(TAG, "loadHostConfig, dynamic host is expired");
            } else {
                CloudNetRequestLog.i(TAG, "loadHostConfig, host config is not in memory");
            }

            DynamicHostResponse response = CloudRepository.getDynamicHostConfig(baseUrl);
            if (response == null || TextUtils.isEmpty(response.getCountryDomainMapping())) {
                CloudNetRequestLog.i(TAG, "loadHostConfig, response is null or country domain content is empty");
                return false;
            }

            // The local clock at success becomes the fetch time that later expiry checks here and
            // in init measure against.
            long preSuccessTimeMillis = System.currentTimeMillis();
            CloudNetRequestLog.i(TAG, "loadHostConfig, preSuccessTimeMillis is: " + preSuccessTimeMillis);
            hostConfig = createHostConfig(response, preSuccessTimeMillis);

            if (hostConfig != null) {
                // Both the raw response and the fetch time are saved, so init can rebuild this
                // entry with the same expiry after a restart.
                setHostConfigToCache(baseUrl, response, preSuccessTimeMillis);
                AppContext.setHostConfig(baseUrl, hostConfig);
                return true;
            }

            CloudNetRequestLog.i(TAG, "loadHostConfig, hostConfig is null");
            return false;
        } catch (Exception e) {
            CloudNetRequestLog.i(TAG, "loadHostConfig, exception = " + e.getMessage());
            return false;
        }
    }

    private static String getPreSuccessTimeKey(String baseUrl) {
        return KEY_PRE_SUCCESS_TIME_PREFIX + baseUrl;
    }

    private static String getHostConfigKey(String baseUrl) {
        return KEY_HOST_CONFIG_PREFIX + baseUrl;
    }

    /**
     * Returns null when the mapping is empty or fails to parse, because parseHostConfig then gives
     * an empty map.
     */
    private static HostConfig createHostConfig(DynamicHostResponse dynamicHostResponse, long preSuccessTime) {
        Map<String, String> countryDomainMap = parseHostConfig(dynamicHostResponse.getCountryDomainMapping());
        CloudNetRequestLog.i(TAG, "createHostConfig, host config map = " + countryDomainMap);
        if (countryDomainMap.isEmpty()) {
            return null;
        }
        return new HostConfig(countryDomainMap, dynamicHostResponse.getRefreshInterval(), preSuccessTime);
    }

    /**
     * The whole response is stored rather than only the mapping, because init also needs its
     * refresh interval.
     */
    private static void setHostConfigToCache(String baseUrl, DynamicHostResponse response, long preSuccessTime) {
        if (response == null) {
            return;
        }

        Gson gson = new Gson();
        SPreferenceCommonHelper.setString(AppContext.getContext(), getHostConfigKey(baseUrl), gson.toJson(response));
        SPreferenceCommonHelper.setLong(AppContext.getContext(), getPreSuccessTimeKey(baseUrl), preSuccessTime);
    }

    /**
     * On an empty string or a parse error the initial empty map is returned, since the assignment
     * only happens when fromJson completes.
     */
    private static Map<String, String> parseHostConfig(String hostConfig) {
        Map<String, String> hostConfigMap = new ConcurrentHashMap<>();
        if (!TextUtils.isEmpty(hostConfig)) {
            Type stringStringMap = new TypeToken<Map<String, String>>() {}.getType();
            Gson gson = new Gson();
            try {
                hostConfigMap = gson.fromJson(hostConfig, stringStringMap);
            } catch (Exception e) {
                CloudNetRequestLog.e(TAG, e.toString());
            }
        }
        return hostConfigMap;
    }
}
