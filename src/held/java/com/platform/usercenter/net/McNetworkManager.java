/*
 * Assembles the network module builder for a server URL: the business header provider, a fixed
 * chain of leading interceptors and a failure event listener, then optional extras that depend on
 * environment and consent state. Each call creates new interceptor and header instances, so
 * builders share none of them.
 */
package com.platform.usercenter.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.api.iprovider.IPublicCtaProvider;
import com.platform.usercenter.mcbasic.provider.EnvManager;
import com.platform.usercenter.mcnetwork.McNetworkModule;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.net.monitor.NetMonitorEventListener;
import com.platform.usercenter.net.monitor.NetMonitorInterceptor;

import okhttp3.Interceptor;

/**
 * OkHttpClient管理类
 */

public final class McNetworkManager {

    private static final String TAG = "UCNetworkManager";

    private McNetworkManager() {
    }

    /**
     * Leading interceptors are registered in this order: host rewrite, cloud control, then
     * monitoring.
     */
    public static McNetworkModule.Builder getNetworkBuilder(String serverURL) {
        McNetworkModule.Builder builder = new McNetworkModule.Builder(serverURL)
                .setBizHeaderManager(new SecurityApkBizHeader())
                .setFirstInterceptors(new HostInterceptImpl(),
                        new CloudInterceptorCtrl().interceptorCtrl(),
                        new NetMonitorInterceptor()
                ).eventListener(new NetMonitorEventListener());

        // The logging interceptor is added only in environments where EnvManager returns one.
        Interceptor debugInterceptor = EnvManager.getInstance().getOkHttpLoggerInterceptor();
        if (null != debugInterceptor) {
            builder.setInterceptors(debugInterceptor);
        }

        // Any Throwable, including a linkage error from the DNS library, is logged, and the
        // builder is returned without the DNS config.
        try {
            builder.setHttpDnsConfig(HeytapDnsConfig.getHeyConfig(EnvManager.getInstance().isDebug()));
        } catch (Throwable throwable) {
            McLogUtil.e(TAG, throwable.toString());
        }
        IPublicCtaProvider commPro = (IPublicCtaProvider) ARouter.getInstance().build("/cta/provider").navigation();
        // A present provider with CTA status 0 yields no gray scope; if the provider is missing or
        // reports any other status, NetConfigHelper decides.
        String grayScope = commPro != null && commPro.getCtaStatus() == 0 ? "" : NetConfigHelper.getGrayEnvScope();
        if (!StringUtil.isEmptyOrNull(grayScope)) {
            McLogUtil.e("McNetworkModule", "add GrayEnvInterceptImpl");
            GrayEnvInterceptImpl interceptor = new GrayEnvInterceptImpl();
            interceptor.setGrayScope(grayScope);
            // The gray interceptor is registered among the last interceptors, and only when a
            // non-empty scope was found.
            builder.setLastInterceptors(interceptor);
        }
        return builder;
    }
}
