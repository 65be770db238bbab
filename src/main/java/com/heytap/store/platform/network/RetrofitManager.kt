package com.heytap.store.platform.network

import com.heytap.store.platform.network.converter.CustomConvertFactory
import com.heytap.store.platform.network.converter.JsonOrPbConvertFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitManager {

    /**
     * Stays null until init() runs; building a Retrofit before then throws.
     */
    private var okHttpClient: OkHttpClient? = null
    private var defaultBaseUrl: String = ""
    /**
     * Cache keyed by the exact baseUrl string, so URLs differing only by a trailing slash get
     * separate entries.
     */
    private val retrofitMap = mutableMapOf<String, Retrofit>()
    var loginAdapter: LoginAdapter? = null
        private set

    /**
     * @param baseUrl 默认的 api 地址
     * @param builder OkHttpClient.Builder() 可以自定义client，为 null 时使用 DefaultInitializer 默认的 client
     * @param loginAdapter 登陆适配回调
     */
    fun init(baseUrl: String, builder: OkHttpClient.Builder? = null, loginAdapter: LoginAdapter? = null) {
        // Must come before getRetrofitByHostName, which throws while the client is null.
        okHttpClient = buildOkHttpClient(builder)
        this.loginAdapter = loginAdapter
        // Building here surfaces a malformed baseUrl during init; the cache is never cleared, so a
        // repeated init keeps the earlier client for URLs already cached.
        getRetrofitByHostName(baseUrl)
        this.defaultBaseUrl = baseUrl
    }

    /**
     * @param T service 类似 Api.class
     * @param baseUrl api 地址, 为 null 或空时使用默认的 retrofit
     */
    fun <T> getApiService(service: Class<T>, baseUrl: String? = ""): T {
        // Null or empty falls back to the URL given to init(); if init() never ran, this throws.
        val retrofit = when (baseUrl) {
            null, "" -> getRetrofitByHostName(defaultBaseUrl)
            else -> getRetrofitByHostName(baseUrl)
        }
        return retrofit.create(service)
    }

    /**
     * @param baseUrl 当前 api 对应地址
     * @param builder 当前 api 需要配置的自定义 client
     */
    fun <T> getApiService(baseUrl: String, builder: OkHttpClient.Builder, service: Class<T>): T {
        // Never cached: every call builds a new client and Retrofit.
        return buildRetrofit(baseUrl, builder.build()).create(service)
    }

    private fun buildOkHttpClient(builder: OkHttpClient.Builder?): OkHttpClient {
        if (builder != null) {
            return builder.build()
        } else {
            return createDefaultClient()
        }
    }

    /**
     * build retrofit
     */
    private fun buildRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomConvertFactory.getConvertFactory() ?: JsonOrPbConvertFactory.create())
            .build()
    }

    /**
     * query retrofit by baseUrl, building and caching it when missing
     */
    private fun getRetrofitByHostName(baseUrl: String): Retrofit {
        // Locking keeps two threads from building and caching different instances for one URL.
        synchronized(this) {
            var retrofit = retrofitMap[baseUrl]
            if (null == retrofit) {
                retrofit = buildRetrofit(baseUrl, okHttpClient ?: throw IllegalArgumentException("the okHttpClient is null,RetrofitManager.init() must be called before using"))
                retrofitMap[baseUrl] = retrofit
            }
            return retrofit
        }
    }

    /**
     * Set the login callback
     */
    fun setLoginAdapter(loginAdapter: LoginAdapter?) {
        this.loginAdapter = loginAdapter
    }

}
