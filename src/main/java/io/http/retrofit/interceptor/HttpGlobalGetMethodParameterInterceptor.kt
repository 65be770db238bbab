/*
 * Supplies the shared global parameter map from RetrofitService, which the base interceptor
 * appends to every request URL.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor.Chain
import io.http.retrofit.RetrofitService

class HttpGlobalGetMethodParameterInterceptor: HttpGetMethodParameterInterceptor() {
    override fun getParameters(chain: Chain): Map<String,Any> {
        return RetrofitService.get().globalParameters
    }

}
