/*
 * Reroutes requests named by the Domain-Name header, and strips that header before the request
 * leaves.
 */
package io.http.retrofit.interceptor

import io.http.retrofit.HttpMultiUrlAdapter
import io.http.retrofit.RetrofitService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request that names another base URL (header [HttpMultiUrlAdapter.DOMAIN_HEADER]) to that
 * URL's scheme, host and port.
 */
class HttpMultiUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val service = RetrofitService.get()
        val domain = request.header(HttpMultiUrlAdapter.DOMAIN_HEADER)
        // The request passes unchanged when no adapter is configured or the header is missing or
        // empty.
        if (!service.isSupportMultiBaseUrl || domain.isNullOrEmpty()) return chain.proceed(request)
        // An unknown name or an unparseable base URL sends the request to its original URL, with
        // only the header removed.
        val base = service.multiUrlAdapter!!.getBaseUrl(domain)?.toHttpUrlOrNull()
            ?: return chain.proceed(request.newBuilder().removeHeader(HttpMultiUrlAdapter.DOMAIN_HEADER).build())
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().removeHeader(HttpMultiUrlAdapter.DOMAIN_HEADER).url(url).build())
    }
}
