/*
 * Keeps process-wide app state in static fields: an Android Context, an AppConfig, and a
 * HostConfig for each base URL. Until setAppContext or setAppConfig runs, the getters return null.
 * Host configs are stored and looked up through the same hostKey reduction, so URLs that differ
 * only in path, query or fragment share one entry.
 */
package com.platform.account.net;

import android.content.Context;

import com.platform.account.net.app.AppConfig;
import com.platform.account.net.app.HostConfig;
import com.platform.account.net.log.CloudNetRequestLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

/**
 * @Description 维护App本身相关信息模块
 */
public class AppContext {

    private static final String TAG = "AppContext";

    private static Context sContext;

    private static AppConfig sAppConfig;

    /**
     * baseURL 对应 hostConfig 的map
     */
    private static Map<String, HostConfig> sHostConfigMap = new ConcurrentHashMap<>();

    private AppContext() {

    }

    public static void setAppContext(Context context, AppConfig appConfig) {
        sContext = context;
        sAppConfig = appConfig;
    }

    public static Context getContext() {
        return sContext;
    }

    public static AppConfig getAppConfig() {
        return sAppConfig;
    }

    public static void setAppConfig(AppConfig appConfig) {
        sAppConfig = appConfig;
    }

    public static HostConfig getHostConfig(String baseUrl) {
        // Needed because ConcurrentHashMap.get throws NullPointerException on a null key.
        if (baseUrl == null) {
            return null;
        }
        // 解析baseURL， 去除url的path、query、fragment
        return sHostConfigMap.get(hostKey(baseUrl));
    }

    /**
     * Stores under the key reduced to scheme, host and port, the same form getHostConfig looks up.
     * Null arguments are ignored.
     */
    public static void setHostConfig(String baseUrl, HostConfig hostConfig) {
        if (baseUrl == null || hostConfig == null) {
            CloudNetRequestLog.w(TAG, "baseUrl or hostConfig is null");
            return;
        }
        sHostConfigMap.put(hostKey(baseUrl), hostConfig);
    }

    /** The URL reduced to scheme, host and port; unchanged when it doesn't parse. */
    private static String hostKey(String baseUrl) {
        try {
            HttpUrl httpUrl = HttpUrl.parse(baseUrl);
            if (httpUrl != null) {
                baseUrl = new HttpUrl.Builder().host(httpUrl.host()).scheme(httpUrl.scheme())
                        .port(httpUrl.port()).build().toString();
            }
        } catch (Exception e) {
            CloudNetRequestLog.w(TAG, "exception = " + e.getMessage());
        }
        // A string that doesn't parse is kept whole, so it matches only the identical string.
        return baseUrl;
    }
}
