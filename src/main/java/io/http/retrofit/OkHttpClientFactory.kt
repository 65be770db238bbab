/*
 * Makes OkHttp client builders that allow both TLS and plain HTTP connections, with any given
 * interceptors added in order. Callers still call build().
 */
package io.http.retrofit

import kotlin.jvm.JvmStatic
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttpClientFactory {

    @JvmStatic
    fun createBuilder(): OkHttpClient.Builder {
       return OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
    }

    @JvmStatic
    fun createOkHttpClientBuilder(vararg interceptors: Interceptor): OkHttpClient.Builder {
        val builder = createBuilder()
        interceptors.forEach {
            builder.addInterceptor(it)
        }

        return builder
    }
}
