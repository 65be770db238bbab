/*
 * Owns the one OkHttpClient that serves intercepted WebView requests, created lazily, and a map of
 * in-flight call counts per host. WebNetEventListener updates the map, and preRequest reads it to
 * skip hosts that already have traffic. All counter methods key by the host parsed from the URL,
 * so calls to different paths on one host share a count.
 */
package com.platform.usercenter.mws.http;

import com.heytap.okhttp.extension.HeyConfig;
import com.heytap.okhttp.extension.HeyConfigKt;
import com.heytap.webpro.utils.WebProUrlWrapper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.env.EnvConstantManager;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * WebView网络请求
 *
 */
public class WebNetworkManager {

    private static final String TAG = "McNetworkManager";

    /**
     * Volatile so the double-checked locking in getOkhttpClient hands other threads a fully built
     * client.
     */
    private volatile static OkHttpClient mOkHttpClient;

    private static Map<String, Integer> sConnectMap = new ConcurrentHashMap<>(0);

    private WebNetworkManager() {
    }

    public static void addConnect(String httpUrl) {
        String host = WebProUrlWrapper.parse(httpUrl).getHost();
        // A host that is missing or has a count of zero or less starts again at one.
        if (sConnectMap.containsKey(host) && sConnectMap.get(host) > 0) {
            sConnectMap.put(host, sConnectMap.get(host) + 1);
        } else {
            sConnectMap.put(host, 1);
        }
    }

    public static boolean existConnect(String httpUrl) {
        String host = WebProUrlWrapper.parse(httpUrl).getHost();
        return sConnectMap.containsKey(host) && sConnectMap.get(host) > 0;
    }

    public static OkHttpClient.Builder getClientBuilder() {
        OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();
        try {
            // Any failure while applying the config is logged, and the builder carries on without
            // it, still getting the timeouts and event listener below.
            HeyConfig heyConfig = HeytapDnsConfig.getHeyConfig(EnvConstantManager.getInstance().DEBUG()).build(McBaseApp.getContext());
            HeyConfigKt.config(mClientBuilder, heyConfig);
        } catch (Throwable t) {
            McLogUtil.e(TAG, t.getMessage());
        }

        // Connect, write and read each get a limit of 10 000 ms.
        mClientBuilder
            .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .eventListener(new WebNetEventListener());
        return mClientBuilder;
    }

    public static OkHttpClient getOkhttpClient() {
        if (mOkHttpClient == null) {
            synchronized (WebNetworkManager.class) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = getClientBuilder().build();
                }
            }
        }
        return mOkHttpClient;
    }

    public static void removeConnect(String httpUrl) {
        String host = WebProUrlWrapper.parse(httpUrl).getHost();
        if (sConnectMap.containsKey(host)) {
            sConnectMap.put(host, sConnectMap.get(host) - 1);
        } else {
            sConnectMap.put(host, 1);
        }
    }
}
