/*
 * Lazily created singleton that hands out Retrofit instances for a given base URL. Each instance
 * runs on a freshly built client from CloudOkHttpProvider, with converters, call adapters and
 * callback executor taken from the app's IRetrofitConfig.
 */
package com.platform.account.net.netrequest.provider;

import com.platform.account.net.AppContext;
import com.platform.account.net.config.IRetrofitConfig;
import com.platform.account.net.netrequest.converter.CloudGsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class CloudRetrofitProvider {
    private volatile static CloudRetrofitProvider sINSTANCE;

    public static CloudRetrofitProvider getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // threads that skip the lock.
        if (sINSTANCE == null) {
            synchronized (CloudRetrofitProvider.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new CloudRetrofitProvider();
                }
            }
        }
        return sINSTANCE;
    }

    private CloudRetrofitProvider() {

    }

    private Retrofit createSpecialRetrofit(String baseUrl) {
        OkHttpClient client = CloudOkHttpProvider.createSpecialOKHttpClient();
        return getRetrofitByConfig(baseUrl, client);
    }

    private Retrofit getRetrofitByConfig(String baseUrl, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash.
        builder.baseUrl(baseUrl);
        builder.client(client);
        IRetrofitConfig retrofitConfig = null;
        if (AppContext.getAppConfig() != null) {
            retrofitConfig = AppContext.getAppConfig().getRetrofitConfig();
        }
        if (retrofitConfig != null) {
            // App converter factories are added before the default Gson one, and Retrofit asks
            // added factories in order, so an app factory that handles a type takes precedence.
            if (retrofitConfig.getConverterFactories() != null) {
                for (Converter.Factory factory : retrofitConfig.getConverterFactories()) {
                    builder.addConverterFactory(factory);
                }
            }

            if (retrofitConfig.getCallAdapterFactories() != null) {
                for (CallAdapter.Factory factory : retrofitConfig.getCallAdapterFactories()) {
                    builder.addCallAdapterFactory(factory);
                }
            }

            if (retrofitConfig.getCallbackExecutor() != null) {
                builder.callbackExecutor(retrofitConfig.getCallbackExecutor());
            }
        }
        // 默认 GsonConverterFactory
        builder.addConverterFactory(CloudGsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit;
    }

    /**
     * Nothing is cached: every call builds a new OkHttpClient and a new Retrofit.
     */
    public Retrofit getSpecialRetrofit(String baseUrl) {
        return createSpecialRetrofit(baseUrl);
    }
}
