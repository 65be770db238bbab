/*
 * Builds Retrofit instances and caches one per base URL, all sharing a single OkHttpClient. That
 * client carries a cookie jar over an in-memory cookie store, a disk cache in the app cache
 * directory and header interceptors. createService looks up or creates the Retrofit for a base URL
 * and returns a service proxy that parses bodies with scalar and Gson converters and wraps calls
 * in an error-handling adapter. Cookies put in through addCookie land in the same store the cookie
 * jar reads, so later requests can send them. The companion hands out a single instance through
 * double-checked locking.
 */
package com.oplus.community.common.net

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.oplus.community.common.Config
import com.oplus.community.common.net.converter.GsonConverterFactory
import com.oplus.community.common.net.error.adapter.ErrorHandlerCallAdapterFactory
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.common.net.interceptor.OPRequestHeaderInterceptor
import com.oplus.community.common.net.interceptor.UserAgentInterceptor
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.utils.createCookieStore
import com.oplus.community.common.utils.toHttps
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class ServiceCreator(private val mContext: Context, private val config: Config) {

    /**
     * Keyed by the exact baseUrl string, so URLs that differ only by a trailing slash get separate
     * Retrofit objects.
     */
    private var retrofitMap = mutableMapOf<String, Retrofit>()

    private val cookieStore: InMemoryCookieStore by lazy {
        createCookieStore("myCookies", true)
    }

    private val cookieManager: CookieManager by lazy {
        // ACCEPT_ALL means the policy itself rejects no cookie; the store is the same one
        // addCookie and cleanCookie change.
        CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val okHttpClient: OkHttpClient by lazy {
        // Application interceptors run in the order added: the request-header interceptor first,
        // then the user-agent one. cacheDir is read here, so the Context is first used on first
        // access.
        OkHttpClient.Builder()
                .cookieJar(JavaNetCookieJar(cookieManager))
                .addInterceptor(OPRequestHeaderInterceptor())
                .connectTimeout(NetConfig.CONNECT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(NetConfig.READ_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(NetConfig.WRITE_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .apply {
                    if (ENABLE_CACHE) {
                        // DEFAULT_CACHE_SIZE is 12 * 1024 * 1024 = 12582912 bytes; the L suffix
                        // makes it the Long that Cache expects.
                        cache(Cache(mContext.cacheDir, DEFAULT_CACHE_SIZE))
                    }
                }
                .addInterceptor(UserAgentInterceptor(OPRequestUtils.getUa()))
                .build()
    }

    /**
     * 根据传入的baseUrl，生成对应的Retrofit对象
     * @return 生成的Retrofit对象
     */
    private fun generateRetrofit(baseUrl: String): Retrofit {
        // Retrofit uses the first converter factory that accepts a type, so Scalars is tried
        // before Gson.
        return Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlerCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    fun addCookie(name: String, value: String, uri: String = config.gatewayUrl) {
        // The URI passes through toHttps before storing; a maxAge of Int.MAX_VALUE seconds, about
        // 68 years, keeps the cookie from expiring in practice.
        cookieStore.add(URI.create(uri.toHttps()), HttpCookie(name, value).apply {
            maxAge = Int.MAX_VALUE.toLong()
        })
    }

    fun addWebCookie(name: String, value: String) {
        // Goes through the ServiceCreator that ServiceCreatorHelper returns, using innerLinkHost
        // instead of gatewayUrl as the cookie URI.
        ServiceCreatorHelper.getServiceCreator().addCookie(name, value, config.innerLinkHost)
    }

    fun cleanCookie() {
        // Clears the shared store, so every service built here stops sending the removed cookies.
        cookieStore.removeAll()
    }

    /**
     * 创建 Service
     * @param baseUrl 访问 host
     * @return 生成的Service对象
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String = config.gatewayUrl): T {
        // 避免重复生成Retrofit
        var retrofit = retrofitMap[baseUrl]
        // The first call for a baseUrl builds and stores a Retrofit; later calls reuse it, so
        // services for one host share converters and the client.
        if (retrofit == null) {
            retrofit = generateRetrofit(baseUrl)
            retrofitMap[baseUrl] = retrofit
        }
        return retrofit.create(serviceClass)
    }

    /**
     * Scans the client's application interceptors for an HttpLoggingInterceptor and returns null
     * when none is present.
     */
    fun getLoggingInterceptor(): HttpLoggingInterceptor? =
            okHttpClient.interceptors.firstOrNull { return@firstOrNull (it is HttpLoggingInterceptor) } as? HttpLoggingInterceptor


    companion object {

        private const val TAG = "ServiceCreator"
        private const val ENABLE_CACHE = true
        private const val DEFAULT_CACHE_SIZE = 12 * 1024 * 1024L

        @Volatile
        private var instance: ServiceCreator? = null

        // 这里我们用 DCL 的方式来实现单例
        fun getInstance(context: Context, config: Config) = instance ?: synchronized(ServiceCreator::class) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances; after creation, later context and config arguments are
            // ignored.
            instance ?: ServiceCreator(context, config).apply { instance = this }
        }

        /**
         * Returns null until getInstance has run once; it never creates the instance.
         */
        fun getOkhttpClient(): OkHttpClient? = instance?.okHttpClient
    }
}
