/*
 * Public entry point for host lookup. init sets up the app context, runtime environment, logging
 * and HostConfigManager in that order. The getters then read the HostConfig that HostConfigManager
 * placed in AppContext for each base URL, and return null when none is held for it.
 */
package com.platform.account.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.platform.account.net.app.AppConfig;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.utils.UCRuntimeEnvironment;

/**
 * @Description 网络请求对外接口（初始化）
 */
@Keep
public class NetRequestManager {

    private static final String TAG = "NetRequestManager";

    private NetRequestManager() {

    }

    /**
     * 初始化NetRequest
     */
    public void init(Context appContext, AppConfig appConfig) {
        if (appContext == null || appConfig == null) {
            Log.e(TAG, "context or appConfig is null");
            return;
        }
        // AppContext is set first because HostConfigManager.init reads shared preferences through
        // AppContext.getContext().
        AppContext.setAppContext(appContext, appConfig);
        UCRuntimeEnvironment.init(appContext);
        CloudNetRequestLog.init(appContext, appConfig.getLogLevel(), appConfig.getLogProvider());
        // Only restores fresh stored configs and makes no fetch, so a base URL without one stays
        // empty until loadHostConfig succeeds.
        HostConfigManager.init();
    }

    /**
     * 对外接口
     * 传递指定的 region
     */
    public String getHostByRegion(String baseUrl, String region) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        // An empty region falls back to the default host instead of a region lookup.
        if (TextUtils.isEmpty(region)) {
            return getDefaultHost(baseUrl);
        }
        return AppContext.getHostConfig(baseUrl).getHostByRegion(region);
    }

    /**
     * 对外接口
     * 传递指定的 region 和 默认的 host
     */
    public String getHostByRegion(String baseUrl, String region, String defaultDomain) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        if (TextUtils.isEmpty(region)) {
            return getDefaultHost(baseUrl);
        }
        return AppContext.getHostConfig(baseUrl).getHostByRegion(region, defaultDomain);
    }

    /**
     * 对外接口
     * 传递当前的 region
     */
    public String getHostByCurrentRegion(String baseUrl) {
        // With no app config or an empty region the default host is used, so getHostByRegion is
        // reached only with a non-empty region.
        if (AppContext.getAppConfig() == null || TextUtils.isEmpty(AppContext.getAppConfig().getRegion())) {
            return getDefaultHost(baseUrl);
        }
        return getHostByRegion(baseUrl, AppContext.getAppConfig().getRegion());
    }

    /**
     * 返回默认的host
     */
    public String getDefaultHost(String baseUrl) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        return AppContext.getHostConfig(baseUrl).getDefaultHost();
    }

    public AppConfig getAppConfig() {
        return AppContext.getAppConfig();
    }

    public void setAppConfig(AppConfig appConfig) {
        if (appConfig != null) {
            AppContext.setAppConfig(appConfig);
        }
    }

    /**
     * The JVM initialises the holder class on first access, so the single instance is created at
     * the first getInstance call.
     */
    public static NetRequestManager getInstance() {
        return NetRequestManagerHolder.sINSTANCE;
    }

    private static class NetRequestManagerHolder {
        private static NetRequestManager sINSTANCE = new NetRequestManager();
    }
}
