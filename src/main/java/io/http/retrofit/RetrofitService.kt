/*
 * One process-wide Retrofit, made lazily from a ConfigBuilder that the service keeps by reference.
 * initialize sets the instance, get returns it or throws, and createApiService builds API proxies
 * from the cached Retrofit. Because the config is kept live, a later applyMainBaseUrl on the same
 * builder takes effect at the next createApiService, which rebuilds the Retrofit with the new base
 * URL. Headers and parameters are exposed for the interceptors.
 */
package io.http.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The app's Retrofit: the main base URL, the global headers and parameters that the global
 * interceptors add to every request, and (optionally) per-host settings for more base URLs.
 */
class RetrofitService private constructor(private val config: ConfigBuilder) {

    /**
     * A live view of the builder's map, so values applied later are seen here.
     */
    val globalHeaders: Map<String, Any>
        get() = config.globalHeaders

    val globalParameters: Map<String, Any>
        get() = config.globalParameters

    val multiUrlAdapter: HttpMultiUrlAdapter?
        get() = config.multiUrlAdapter

    /**
     * True once a multi-URL adapter is set; HttpMultiUrlInterceptor checks this before reading a
     * Domain-Name header.
     */
    val isSupportMultiBaseUrl: Boolean
        get() = config.multiUrlAdapter != null

    private var cachedRetrofit: Retrofit? = null
    private var cachedBaseUrl: String? = null

    /**
     * Synchronized on the service, so concurrent callers neither build two Retrofits nor read a
     * half-updated pair of cachedRetrofit and cachedBaseUrl.
     */
    private val retrofit: Retrofit
        get() = synchronized(this) {
            val url = config.mainBaseUrl
            val current = cachedRetrofit
            if (current != null && url == cachedBaseUrl) return current
            // On a base URL change, the old Retrofit's newBuilder keeps its client, call adapter
            // and converters and swaps only the base URL; the client builder is read only the
            // first time. Scalars is added before Gson, so String bodies are handled by the
            // scalars converter before Gson is tried.
            val built = current?.newBuilder()?.baseUrl(url)?.build() ?: Retrofit.Builder()
                .baseUrl(url)
                .client((config.httpClientBuilder ?: OkHttpClientFactory.createBuilder()).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            cachedRetrofit = built
            cachedBaseUrl = url
            built
        }

    /**
     * Settings of [RetrofitService]; headers and the base URL may change after start (a store
     * switch), later requests see the new values.
     */
    class ConfigBuilder {
        /**
         * LinkedHashMap keeps headers and parameters in the order they were applied.
         */
        internal val globalHeaders = LinkedHashMap<String, Any>()
        internal val globalParameters = LinkedHashMap<String, Any>()
        internal var mainBaseUrl: String = ""
        internal var httpClientBuilder: OkHttpClient.Builder? = null
        internal var multiUrlAdapter: HttpMultiUrlAdapter? = null

        fun applyMainBaseUrl(url: String) = apply { mainBaseUrl = url }
        fun applyGlobalHeader(key: String, value: Any) = apply { globalHeaders[key] = value }
        fun applyGlobalParameter(key: String, value: Any) = apply { globalParameters[key] = value }
        fun applyHttpClientBuilder(builder: OkHttpClient.Builder) = apply { httpClientBuilder = builder }
        fun applyMultiUrlAdapter(adapter: HttpMultiUrlAdapter?) = apply { multiUrlAdapter = adapter }
    }

    companion object {
        @Volatile
        private var instance: RetrofitService? = null

        @JvmStatic
        fun initialize(builder: ConfigBuilder) {
            // Each call replaces the instance, and with it the cached Retrofit.
            instance = RetrofitService(builder)
        }

        @JvmStatic
        fun get(): RetrofitService = instance ?: throw IllegalStateException("RetrofitService.initialize() must be called first")

        @JvmStatic
        fun <S> createApiService(clazz: Class<S>): S = get().retrofit.create(clazz)
    }
}
