/*
 * Appends parameters supplied by a subclass to the request URL as query parameters and passes the
 * rebuilt request down the OkHttp chain. The HTTP method is not checked, so this applies to every
 * request.
 */
package io.http.retrofit.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class HttpGetMethodParameterInterceptor : Interceptor {

    abstract fun getParameters(chain: Interceptor.Chain): Map<String, Any>

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val parameters = getParameters(chain)
            if (parameters.isNotEmpty()) {
                val builder: HttpUrl.Builder = chain.request().url.newBuilder()
                for ((key, value) in parameters) {
                    // addQueryParameter appends rather than replaces, so if the URL already has
                    // a=1 and the map holds a=2, the result is ?a=1&a=2.
                    builder.addQueryParameter(key, value.toString())
                }
                val request: Request = chain.request()
                    .newBuilder()
                    .url(builder.build()).build()
                return chain.proceed(request)
            }
            return chain.proceed(chain.request())
        } catch (e: Exception) {
            // The exception is logged and then rethrown unchanged, so callers still see the
            // original failure.
            e.printStackTrace()
            throw e
        }
    }
}
