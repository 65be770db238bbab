/*
 * Provides one process-wide OkHttpClient, built on first access, with the request-header
 * interceptor and NetConfig's timeouts, but no cookie jar or cache, unlike ServiceCreator's
 * client.
 */
package com.oplus.community.common.net

import com.oplus.community.common.net.interceptor.OPRequestHeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpClientInstance {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build only one
     * client.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .addInterceptor(OPRequestHeaderInterceptor())
                .connectTimeout(NetConfig.CONNECT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(NetConfig.READ_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(NetConfig.WRITE_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()
    }
}
