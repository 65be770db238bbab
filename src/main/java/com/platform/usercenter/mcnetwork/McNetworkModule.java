/*
 * Builds one Retrofit for one service on first demand. Its OkHttp client runs the caller's first
 * interceptors, then a header interceptor that adds the business headers, and its calls return
 * LiveData of ApiResponse. The Builder collects the base url, interceptors and header manager;
 * provideNormalRetrofit reads them once and caches the result. A base url that does not parse
 * makes every call fail with UnknownHostException, which ApiResponse reports as NET_ERROR.
 */
package com.platform.usercenter.mcnetwork;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.mcbasic.mvvm.ApiResponse;
import com.platform.usercenter.mcnetwork.header.IBizHeaderManager;
import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV1;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV2;
import com.platform.usercenter.mctools.McBaseApp;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The user-centre network stack for one server: OkHttp with the business headers and the caller's
 * interceptors, and Retrofit whose calls answer as LiveData&lt;ApiResponse&lt;T&gt;&gt;.
 */
public class McNetworkModule {
    /** Where these services are when it is set (the stand-in server sets it): their base url, in place of the given one. */
    private static final String HOST_KEY = "heytap.sdk.host";
    /** Stands for a base url that is no url (a hidden host that is not decoded): ".invalid" never resolves. */
    private static final String UNRESOLVED = "http://unresolved.invalid/";
    /**
     * Read only when the Retrofit is first built, so builder changes after that have no effect.
     */
    private final Builder mBuilder;
    /**
     * Built once under the method's lock, then reused.
     */
    private Retrofit mRetrofit;

    private McNetworkModule(Builder builder) {
        mBuilder = builder;
    }

    public synchronized Retrofit provideNormalRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Caller interceptors run first, in the order given, so they see the request without
            // the business headers.
            for (Interceptor interceptor : mBuilder.mFirstInterceptors) {
                client.addInterceptor(interceptor);
            }
            final IBizHeaderManager headerManager = mBuilder.mBizHeaderManager;
            client.addInterceptor(chain -> {
                // With no app context, the request goes on without business headers.
                Context context = McBaseApp.getContext();
                Request.Builder request = chain.request().newBuilder();
                if (context != null) {
                    Map<String, String> headers = UCHeaderHelperV1.buildHeader(context, headerManager);
                    // V2 values replace V1 values on the same key, and header() replaces any
                    // header of that name already on the request.
                    headers.putAll(UCHeaderHelperV2.buildHeader(context, headerManager));
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        request.header(e.getKey(), e.getValue());
                    }
                }
                return chain.proceed(request.build());
            });
            // The HOST_KEY system property, when set, replaces the builder's base url.
            String baseUrl = System.getProperty(HOST_KEY, mBuilder.mBaseUrl);
            // Retrofit rejects a null or unparsable base url. So a placeholder that never resolves
            // is used instead, and a final interceptor fails each call before any network access.
            if (baseUrl == null || HttpUrl.parse(baseUrl) == null) {
                final String given = baseUrl;
                client.addInterceptor(chain -> {
                    // UnknownHostException is an IOException, so the call reaches onFailure and
                    // ApiResponse reports NET_ERROR.
                    throw new UnknownHostException("not a url: " + given);
                });
                baseUrl = UNRESOLVED;
            }
            // Gson converts the bodies, and the call adapter turns each Call into
            // LiveData<ApiResponse<T>>.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build();
        }
        return mRetrofit;
    }

    public static class Builder {
        private final String mBaseUrl;
        private final List<Interceptor> mFirstInterceptors = new ArrayList<>();
        /**
         * The default header manager; only a non-null manager replaces it.
         */
        private IBizHeaderManager mBizHeaderManager = new UCDefaultBizHeader();

        public Builder(String baseUrl) {
            mBaseUrl = baseUrl;
        }

        public Builder setFirstInterceptors(Interceptor... interceptors) {
            // Adds to any earlier interceptors, so calling twice keeps both sets.
            mFirstInterceptors.addAll(Arrays.asList(interceptors));
            return this;
        }

        public Builder setBizHeaderManager(IBizHeaderManager bizHeaderManager) {
            if (bizHeaderManager != null) {
                mBizHeaderManager = bizHeaderManager;
            }
            return this;
        }

        public McNetworkModule build() {
            return new McNetworkModule(this);
        }
    }

    /** LiveData&lt;ApiResponse&lt;T&gt;&gt; for a Retrofit call: the call runs once, when the LiveData becomes active. */
    static class LiveDataCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try other adapter factories for return types that are
            // not LiveData.
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            Type observable = getParameterUpperBound(0, (ParameterizedType) returnType);
            // The LiveData must hold a parameterized ApiResponse. LiveData<ApiResponse<User>>
            // passes; LiveData<User> or a raw ApiResponse throws when the service method is
            // created.
            if (getRawType(observable) != ApiResponse.class || !(observable instanceof ParameterizedType)) {
                throw new IllegalArgumentException("LiveData's type must be ApiResponse<T>");
            }
            // The body type given to the converter, e.g. User for LiveData<ApiResponse<User>>.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) observable);
            return new CallAdapter<Object, LiveData<ApiResponse<Object>>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public LiveData<ApiResponse<Object>> adapt(@NonNull Call<Object> call) {
                    return new LiveData<ApiResponse<Object>>() {
                        // One flag per returned LiveData, so the call runs once however often the
                        // LiveData becomes active again; a Retrofit Call cannot be executed twice.
                        private final AtomicBoolean started = new AtomicBoolean(false);

                        @Override
                        protected void onActive() {
                            // The request starts only when the first observer becomes active, not
                            // when the service method is called.
                            if (started.compareAndSet(false, true)) {
                                call.enqueue(new Callback<Object>() {
                                    @Override
                                    public void onResponse(@NonNull Call<Object> c, @NonNull Response<Object> response) {
                                        // postValue works from any callback thread. An HTTP error
                                        // status also lands here and is wrapped with its code.
                                        postValue(new ApiResponse<>(response));
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<Object> c, @NonNull Throwable t) {
                                        // Transport and conversion failures land here; ApiResponse
                                        // picks the code from the throwable's type.
                                        postValue(new ApiResponse<>(t));
                                    }
                                });
                            }
                        }
                    };
                }
            };
        }
    }
}
