/*
 * Adds interceptors to an OkHttp builder in argument order and returns the same builder, so calls
 * can chain.
 */
@file:JvmName("OkHttpClientExtension")

package io.http.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptors(vararg interceptors: Interceptor): OkHttpClient.Builder {
    interceptors.forEach {
        this.addInterceptor(it)
    }
    return this
}
