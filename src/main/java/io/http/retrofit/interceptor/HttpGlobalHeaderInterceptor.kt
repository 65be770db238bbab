/*
 * Feeds the global header map held by RetrofitService into the header-adding interceptor on every
 * request.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor.Chain
import io.http.retrofit.RetrofitService

open class HttpGlobalHeaderInterceptor : HttpHeaderInterceptor {
    override fun getHeaders(chain: Chain): Map<String, Any> = RetrofitService.get().globalHeaders
}
