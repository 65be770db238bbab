/*
 * Sets up the app's HTTP stack as a single object. It builds the OkHttp client with fixed timeouts
 * and an interceptor chain, builds the Retrofit config with the main base URL and global headers,
 * and creates API services through RetrofitService. initialize runs initHttp, which sets up the
 * base class, the environment, HttpUse (with this object as the service creator) and
 * RetrofitManager. createRetrofitBuilder keeps its builder in configBuilder, so switchBaseUrl can
 * later point both RetrofitManager and that builder at the URL derived from the current region
 * domain.
 */
package com.heytap.store.context.initializer

import android.app.Application
import android.content.Context
import android.net.Uri
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.http.interceptor.OppoHttpLoggingInterceptor
import com.heytap.store.http.interceptor.SignParameterInterceptor
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.util.RegionHelper
import io.http.retrofit.OkHttpClientFactory
import io.http.retrofit.RetrofitService
import io.http.retrofit.RetrofitService.ConfigBuilder
import io.http.retrofit.interceptor.HttpGlobalGetMethodParameterInterceptor
import io.http.retrofit.interceptor.HttpGlobalHeaderInterceptor
import io.http.retrofit.interceptor.HttpMultiUrlGlobalHeaderInterceptor
import io.http.retrofit.interceptor.HttpMultiUrlGlobalParameterInterceptor
import io.http.retrofit.interceptor.HttpMultiUrlInterceptor
import io.http.retrofit.interceptor.HttpResponseCodeInterceptor
import io.http.retrofit.interceptor.ReportDataInterceptor
import io.http.use.HttpUse
import io.http.use.creator.ApiServiceCreator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpApplicationInitializer : HttpCoreApplicationInitializer(), ApiServiceCreator {
    /**
     * Set only by createRetrofitBuilder, and each call replaces the previous builder; while it is
     * null, switchBaseUrl only reinitialises RetrofitManager.
     */
    private var configBuilder: ConfigBuilder? = null

    /**
     * http反应时间
     */
    private const val TIME_OUT = 30L

    /**
     * Chucker captures HTTP traffic for inspection; because the array is lazy, AppContext.me() is
     * first called when the array is first used, not when the object is created.
     */
    private val debugInterceptors: Array<Interceptor> by lazy {
        arrayOf(
            ChuckerInterceptor(AppContext.me())
        )
    }

    /**
     * 调试环境下附加的拦截器
     */
    private val interceptors: Array<Interceptor> by lazy {
        // When isDebug is false the array is empty, so the factory gets no extra interceptors.
        ArrayList<Interceptor>().apply {
            if (AppEnvironment.isDebug) {
                addAll(debugInterceptors)
            }
        }.toTypedArray()
    }

    private fun createLoggingInterceptor(): OppoHttpLoggingInterceptor {
        return OppoHttpLoggingInterceptor().apply {
            // BODY logs full requests and responses in debug builds; NONE turns logging off
            // otherwise.
            level(if (AppEnvironment.isDebug) OppoHttpLoggingInterceptor.Level.BODY else OppoHttpLoggingInterceptor.Level.NONE)
        }
    }

    override fun <S : Any> createApiService(clazz: Class<S>): S {
        return RetrofitService.createApiService(clazz);
    }

    override fun createHttpClientBuilder(): OkHttpClient.Builder {
        return getHttpClientBuilder(TIME_OUT)
    }

    override fun createRetrofitBuilder(): ConfigBuilder {
        val configBuilder = ConfigBuilder()
        configBuilder.applyMainBaseUrl(getBaseUrl())
        configBuilder.applyGlobalHeader("graytag", BuildConfig.GRAY_TAG)
        configBuilder.applyGlobalHeader("version", AppEnvironment.versionName)
        configBuilder.applyGlobalHeader("from", "android")
        configBuilder.applyGlobalHeader("User-Agent", getMallUserAgent(AppContext.me()))
        configBuilder.applyGlobalHeader("Channel", "app")
        configBuilder.applyGlobalHeader("App-Version", AppEnvironment.versionCode)
        configBuilder.applyGlobalHeader("Device-Type", BuildConfig.DEVICE_TYPE.toString())
        configBuilder.applyGlobalHeader("Settle-Channel", "2")
        // Stored so that switchBaseUrl can later change the main base URL on this same builder.
        HttpApplicationInitializer.configBuilder = configBuilder;
        return configBuilder
    }

    private fun getBaseUrl(): String {
        return if (RegionHelper.get().currentApiDomain.isNotEmpty()) {
            val uri = Uri.parse(RegionHelper.get().currentApiDomain)
            if (uri.scheme == "https" || uri.scheme == "http") {
                RegionHelper.get().currentApiDomain
            } else {
                "https://" + RegionHelper.get().currentApiDomain + "/v2/"
            }
        } else {
            AppEnvironment.baseUrl
        }
    }

    /**
     * 生成mall 的 User-Agent
     */
    private fun getMallUserAgent(context: Context): String {
        // The value is cached under the key User-Agent, and empty means nothing is cached yet. In
        // that case it is built from the context and written back on a pool thread, and the method
        // returns before the write finishes.
        var userAgent = EasyDataStore.getStringData("User-Agent", "")
        if (userAgent.isEmpty()) {
            userAgent = getUserAgent(context)
            runOnThreadPool {
                EasyDataStore.putStringData("User-Agent", userAgent)
            }
        }
        return userAgent
    }

    fun getHttpClientBuilder(timeOut: Long): OkHttpClient.Builder {
        // The debug interceptors are handed to the factory, and the ones added below follow in the
        // listed order. The same timeout in seconds bounds connecting, reading and the whole call.
        return OkHttpClientFactory.createOkHttpClientBuilder(*interceptors)
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS)
            .callTimeout(timeOut, TimeUnit.SECONDS)
            .addInterceptor(ReportDataInterceptor())
            .addInterceptor(HttpResponseCodeInterceptor())
            .addInterceptor(HttpGlobalHeaderInterceptor())
            .addInterceptor(HttpGlobalGetMethodParameterInterceptor())
            .addInterceptor(HttpMultiUrlGlobalParameterInterceptor())
            .addInterceptor(HttpMultiUrlGlobalHeaderInterceptor())
            .addInterceptor(HttpMultiUrlInterceptor())
            .addInterceptor(createLoggingInterceptor())
            .addInterceptor(SignParameterInterceptor())
    }

    fun initHttp(application: Application) {
        // The base class's setting() runs before AppEnvironment and HttpUse are set up.
        // RetrofitManager is first pointed at AppEnvironment.baseUrl; the region domain takes
        // effect only through switchBaseUrl.
        super.initialize(application)
        AppEnvironment.initialize(application)
        // HttpUse gets this object as its ApiServiceCreator, so the services it creates come from
        // RetrofitService.
        HttpUse.initialize(HttpUse.HttpUseConfigBuilder(this))
        RetrofitManager.init(AppEnvironment.baseUrl, createHttpClientBuilder())
    }

    override fun initialize(application: Application) {
        initHttp(application)
    }

    private fun initRetrofitManager() {
        RetrofitManager.init(getBaseUrl(), createHttpClientBuilder())
    }

    /**
     * Call after the region's API domain changes: it rebuilds RetrofitManager with a fresh client
     * builder and updates the stored config builder's main URL.
     */
    fun switchBaseUrl() {
        initRetrofitManager()
        configBuilder?.applyMainBaseUrl(getBaseUrl())
    }
}
