/*
 * Assembles the default client from a header interceptor, a host-config loader, a host replacer
 * and a logging interceptor, in that order. It hands them to CloudOkHttpCreator, which may put
 * app-supplied interceptors before them. Every public factory method builds a new client on each
 * call.
 */
package com.platform.account.net.netrequest.provider;

import com.platform.account.net.AppContext;
import com.platform.account.net.app.AppEnv;
import com.platform.account.net.config.IBizHeaderManager;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.header.UCDefaultBizHeader;
import com.platform.account.net.netrequest.interceptor.CloudHostConfigInterceptor;
import com.platform.account.net.netrequest.interceptor.CloudLoggingInterceptor;
import com.platform.account.net.netrequest.interceptor.CloudReplaceHostInterceptor;
import com.platform.account.net.netrequest.interceptor.HeaderInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CloudOkHttpProvider {
    private CloudOkHttpProvider() { }

    public static OkHttpClient createDefaultOKHttpClient() {
        return createOKHttpClient();
    }

    private static HeaderInterceptor createHeaderInterceptor() {
        IBizHeaderManager bizHeaderManager = null;
        if (AppContext.getAppConfig() != null) {
            bizHeaderManager = AppContext.getAppConfig().getBizHeaderManager();
        }

        // Falls back to UCDefaultBizHeader when there is no app config or the config supplies no
        // header manager, so HeaderInterceptor always gets a non-null manager.
        if (bizHeaderManager == null) {
            bizHeaderManager = new UCDefaultBizHeader();
        }
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(AppContext.getContext(), bizHeaderManager);
        return headerInterceptor;
    }

    private static CloudLoggingInterceptor createLoggingInterceptor() {
        CloudLoggingInterceptor cloudLoggingInterceptor = new CloudLoggingInterceptor(message -> CloudNetRequestLog.i("Net", message));
        // Full bodies are logged only when an app config exists and its environment is not
        // RELEASE; with no config the level is BASIC.
        if (AppContext.getAppConfig() != null && AppContext.getAppConfig().getAppEnv() != AppEnv.RELEASE) {
            cloudLoggingInterceptor.setLevel(CloudLoggingInterceptor.Level.BODY);
        } else {
            cloudLoggingInterceptor.setLevel(CloudLoggingInterceptor.Level.BASIC);
        }
        return cloudLoggingInterceptor;
    }

    public static OkHttpClient createOKHttpClient() {
        List<Interceptor> interceptorList = new ArrayList<>();

        HeaderInterceptor headerInterceptor = createHeaderInterceptor();
        CloudHostConfigInterceptor cloudHostConfigInterceptor = new CloudHostConfigInterceptor();
        CloudReplaceHostInterceptor cloudReplaceHostInterceptor = new CloudReplaceHostInterceptor();
        CloudLoggingInterceptor cloudLoggingInterceptor = createLoggingInterceptor();

        // Order matters: host config is loaded before the host is replaced, and the logger runs
        // last so it records the final URL and the added headers.
        interceptorList.add(headerInterceptor);
        interceptorList.add(cloudHostConfigInterceptor);
        interceptorList.add(cloudReplaceHostInterceptor);
        interceptorList.add(cloudLoggingInterceptor);

        return CloudOkHttpCreator.createOKHttpClientByConfig(CloudOkHttpCreator.OkHttpClientConfig.create(interceptorList));
    }

    /**
     * Same as createDefaultOKHttpClient; both just delegate to createOKHttpClient.
     */
    public static OkHttpClient createSpecialOKHttpClient() {
        return createOKHttpClient();
    }
}
