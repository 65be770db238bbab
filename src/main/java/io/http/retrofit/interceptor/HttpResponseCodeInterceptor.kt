/*
 * Proceeds with the request and reports every non-2xx code through ReportDataHelper. Codes classed
 * as client or server failures close the response and throw Errors exceptions. Codes classed as
 * unauthorized return a response that createResponse builds from the original body, and any
 * remaining non-2xx code throws ClientRequestException.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor.Chain
import com.heytap.store.base.core.datareport.helper.ReportDataHelper
import io.http.HttpRequestBoy
import io.http2.error.Errors
import okhttp3.Response

open class HttpResponseCodeInterceptor : HttpInterceptor {

    private fun reportRequestError(code: Int, response: Response?) {
        val finalUrl = response?.request?.url.toString()
        val requestMethod = HttpRequestBoy.getRequestMethod(response, finalUrl)
        ReportDataHelper.reportRequestError(finalUrl, code.toString(), requestMethod)
    }

    override fun intercept(chain: Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            val code = response.code
            if (!response.isSuccessful) {
                reportRequestError(code, response)
            }

            if(isClientRequestFailure(code)){
                // The body is closed before throwing because nothing downstream will read it.
                response.close()
                throw Errors.ClientRequestException(code, response.message)
            }

            if(isServerResponseFailure(code)){
                response.close()
                throw Errors.ServerResponseException(code, response.message)
            }

            // This is tested after the client and server checks, so it only sees codes that
            // neither of them claimed.
            if(isUnauthorizedFailure(code)){
                return createResponse(chain = chain, body = response.body)
            }

            if(!response.isSuccessful){
                response.close()
                throw Errors.ClientRequestException(code, response.message)
            }

            return response
        } catch (th: Throwable) {
            th.printStackTrace()
            throw th
        }
    }
}
