/*
 * Default status-code checks for the app's interceptors: 401 is kept out of the client failures so
 * that only isUnauthorizedFailure matches it (404 is a client failure, 401 is not). createResponse
 * builds a response without a network call, taking any code and message in place of 200 OK.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/** Interceptor with the status-code classes the app's interceptors check. */
interface HttpInterceptor : Interceptor {
    fun isClientRequestFailure(code: Int): Boolean = code in 400..499 && code != 401

    fun isServerResponseFailure(code: Int): Boolean = code in 500..599

    fun isUnauthorizedFailure(code: Int): Boolean = code == 401

    /** A 200 response to the chain's request carrying [body] (so the caller reads the body). */
    fun createResponse(chain: Interceptor.Chain, body: ResponseBody?, code: Int = 200, message: String = "OK"): Response =
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(message)
            .body(body)
            .build()
}
