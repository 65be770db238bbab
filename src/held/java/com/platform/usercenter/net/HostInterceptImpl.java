/*
 * Rewrites the scheme and host of outgoing requests as a domain interceptor, and uses request
 * traffic to trigger a once-a-day refresh of remote configuration. The 24-hour check keeps its
 * last-run time in the app's key-value store, so the throttle survives app restarts. getNewHost
 * runs that check before it chooses a host.
 */
package com.platform.usercenter.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.mcbasic.provider.EnvManager;
import com.platform.usercenter.mcnetwork.interceptor.AbsDomainInterceptor;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.util.McSpHelper;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class HostInterceptImpl extends AbsDomainInterceptor {


    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long TIME_PER_DAY = 24 * 60 * 60 * 1000L;
    private static final String KEY_LAST_TIMESTAMP = "timestamp";
    private static final String KEY_SCHEME_HTTPS = "https";
    private static final String KEY_SCHEME_HTTP = "http";

    @Override
    protected HttpUrl.Builder createHttpUrlBuilder(HttpUrl httpUrl) {
        // When the environment flag is set the builder gets http, otherwise https, whatever scheme
        // the request had; the encoded path is copied unchanged.
        boolean isHttpPreferred = EnvManager.getInstance().isUseHttpDisableHttps();
        return httpUrl.newBuilder()
                .scheme(isHttpPreferred ? KEY_SCHEME_HTTP : KEY_SCHEME_HTTPS)
                .encodedPath(httpUrl.encodedPath());
    }

    @Override
    protected String getNewHost(Request request) {
        // At most one call per day pays for this refresh, and the refresh runs on the calling
        // request's thread before the host is chosen.
        if (shouldUpdateDomainConfig()) {
            ICommonExtProvider commProvider = (ICommonExtProvider) ARouter.getInstance().
                    build("/CommonBusiness/CommonExtProvider").navigation();
            if (commProvider != null) {
                commProvider.refreshWhiteList();
            }
            UcConfigManager.getInstance().updateMapConfig();
        }
        // Paths that OldHostHelper recognises are sent to its host; every other request keeps the
        // host it already has.
        if (OldHostHelper.isOldHostPath(request.url().encodedPath())) {
            return OldHostHelper.getOldHost();
        } else {
            return request.url().host();
        }
    }


    /**
     * 配置服务每隔24h调用一次即可
     */
    @Override
    protected boolean shouldUpdateDomainConfig() {
        long curTime = System.currentTimeMillis();
        long lastTimestamp = McSpHelper.getStore(McBaseApp.getContext()).getLong(KEY_LAST_TIMESTAMP, -1L);
        // The first call ever only records the current time and returns false, so the first
        // refresh waits a full day.
        if (lastTimestamp == -1L) {
            McSpHelper.getStore(McBaseApp.getContext()).putLong(KEY_LAST_TIMESTAMP, curTime);
            return false;
        }

        // Example: a stored 1,000,000 and a current 87,400,000 give a gap of 86,400,000, which
        // equals TIME_PER_DAY, so the time is rewritten and true is returned.
        if (curTime - lastTimestamp >= TIME_PER_DAY) {
            McSpHelper.getStore(McBaseApp.getContext()).putLong(KEY_LAST_TIMESTAMP, curTime);
            return true;
        } else {
            return false;
        }
    }
}
