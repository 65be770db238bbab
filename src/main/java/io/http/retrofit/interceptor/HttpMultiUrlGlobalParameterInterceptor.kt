/*
 * Picks query parameters by the request's host when multi-base-URL support is on, and none when it
 * is off. multiUrlAdapter must be set whenever the flag is on, because it is dereferenced with !!.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor.Chain
import io.http.retrofit.RetrofitService

class HttpMultiUrlGlobalParameterInterceptor : HttpGetMethodParameterInterceptor() {
    override fun getParameters(chain: Chain): Map<String, Any> {
        val url = chain.request().url
        return if (!RetrofitService.get().isSupportMultiBaseUrl)
            emptyMap()
        else
            RetrofitService.get().multiUrlAdapter!!.getGlobalParameters(url.host)
    }
}
