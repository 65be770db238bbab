/*
 * Builds OkHttp clients from a config object that merges a caller's interceptor list with
 * overrides from the app's IOkHttpClientConfig. The config reads AppContext when create is called.
 * createOKHttpClientByConfig then copies only the values that are set onto a fresh
 * OkHttpClient.Builder, leaving OkHttp's own defaults for the rest.
 */
package com.platform.account.net.netrequest.provider;

import com.platform.account.net.AppContext;
import com.platform.account.net.config.IOkHttpClientConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CloudOkHttpCreator {
    private CloudOkHttpCreator() {}

    public static OkHttpClient createOKHttpClientByConfig(OkHttpClientConfig okHttpClientConfig) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // A null config yields a client with only OkHttp's defaults and no interceptors.
        if (okHttpClientConfig == null) {
            return okHttpClientBuilder.build();
        }

        okHttpClientBuilder.connectTimeout(okHttpClientConfig.connectTimeoutInSec, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(okHttpClientConfig.readTimeoutInSec, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(okHttpClientConfig.writeTimeoutInSec, TimeUnit.SECONDS);
        if (okHttpClientConfig.socketFactory != null) {
            okHttpClientBuilder.socketFactory(okHttpClientConfig.socketFactory);
        }
        // The SSL factory is applied only together with a trust manager; either one alone is
        // ignored.
        if (okHttpClientConfig.sslSocketFactory != null && okHttpClientConfig.trustManager != null) {
            okHttpClientBuilder.sslSocketFactory(okHttpClientConfig.sslSocketFactory, okHttpClientConfig.trustManager);
        }
        if (okHttpClientConfig.hostnameVerifier != null) {
            okHttpClientBuilder.hostnameVerifier(okHttpClientConfig.hostnameVerifier);
        }
        if (okHttpClientConfig.eventListener != null) {
            okHttpClientBuilder.eventListener(okHttpClientConfig.eventListener);
        }
        // OkHttp stores a single eventListener as a factory, so when both are set this later call
        // wins and the single listener is not used.
        if (okHttpClientConfig.eventListenerFactory != null) {
            okHttpClientBuilder.eventListenerFactory(okHttpClientConfig.eventListenerFactory);
        }

        if (okHttpClientConfig.interceptors != null) {
            // Added as application interceptors in list order, which is the order in which they
            // see a request.
            for (Interceptor interceptor : okHttpClientConfig.interceptors ) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }
        }
        return okHttpClientBuilder.build();
    }

    /**
     * Holds the client settings; its private fields are read directly by the enclosing creator.
     */
    public static class OkHttpClientConfig {
        private int connectTimeoutInSec = 30;			// 建链的时间
        private int readTimeoutInSec = 30;			// 单次读取数据的时间
        private int writeTimeoutInSec = 30;		// 写入Header和Body三个阶段，每次write后的间隔，相当于readTimeout

        private SocketFactory socketFactory;
        private SSLSocketFactory sslSocketFactory;
        private X509TrustManager trustManager;
        private HostnameVerifier hostnameVerifier;
        private EventListener eventListener;
        private EventListener.Factory eventListenerFactory;
        private List<Interceptor> interceptors = new ArrayList<Interceptor>();

        private OkHttpClientConfig(List<Interceptor> interceptorList) {
            if (interceptorList != null) {
                interceptors.addAll(interceptorList);
            }

            IOkHttpClientConfig customConfig = null;
            if (AppContext.getAppConfig() != null) {
                customConfig = AppContext.getAppConfig().getOkHttpClientConfig();
            }
            if (customConfig != null) {
                // Each override applies only when it is positive or non-null, so a custom value of
                // 0 keeps the 30 second default rather than OkHttp's meaning of no timeout.
                if (customConfig.getConnectTimeoutInSec() > 0) {
                    connectTimeoutInSec = customConfig.getConnectTimeoutInSec();
                }
                if (customConfig.getReadTimeoutInSec() > 0) {
                    readTimeoutInSec = customConfig.getReadTimeoutInSec();
                }
                if (customConfig.getWriteTimeoutInSec() > 0) {
                    writeTimeoutInSec = customConfig.getWriteTimeoutInSec();
                }
                if (customConfig.getSocketFactory() != null) {
                    socketFactory = customConfig.getSocketFactory();
                }
                if (customConfig.getSSLSocketFactory() != null) {
                    sslSocketFactory = customConfig.getSSLSocketFactory();
                }
                if (customConfig.getTrustManager() != null) {
                    trustManager = customConfig.getTrustManager();
                }
                if (customConfig.getHostnameVerifier() != null) {
                    hostnameVerifier = customConfig.getHostnameVerifier();
                }
                if (customConfig.getEventListener() != null) {
                    eventListener = customConfig.getEventListener();
                }
                if (customConfig.getEventListenerFactory() != null) {
                    eventListenerFactory = customConfig.getEventListenerFactory();
                }

                if (customConfig.getInterceptors() != null) {
                    // Inserted at index 0, so custom interceptors run before the caller's; e.g.
                    // custom [A, B] and caller [H, L] give [A, B, H, L].
                    interceptors.addAll(0, customConfig.getInterceptors());
                }
            }
        }

        /**
         * Reads AppContext at call time, so a change to the app config affects only configs
         * created afterwards.
         */
        public static OkHttpClientConfig create(List<Interceptor> interceptorList) {
            return new OkHttpClientConfig(interceptorList);
        }
    }
}
