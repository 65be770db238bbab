/*
 * Lets an implementer supply headers for each request, adds them to a rebuilt copy of the request
 * and forwards it down the chain. An empty map forwards the original request untouched.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor.Chain
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface HttpHeaderInterceptor : Interceptor {
    fun getHeaders(chain: Chain): Map<String, Any>
    override fun intercept(chain: Chain): Response {
        try {
            val headers = getHeaders(chain)
            val request = if (headers.isNotEmpty()) {
                val builder: Request.Builder = chain.request().newBuilder()
                for ((key, value) in headers) {
                    // addHeader keeps any existing header with the same name, so a duplicate key
                    // produces two header lines.
                    builder.addHeader(key, value.toString())
                }
                builder.build()
            } else {
                chain.request()
            }
            return chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
