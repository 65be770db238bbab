/*
 * An OkHttp interceptor that puts one fixed User-Agent on every outgoing request.
 */
package com.oplus.community.common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Sets the User-Agent of every request. */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any User-Agent already set rather than adding another.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
