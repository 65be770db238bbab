/*
 * Fails each outgoing OkHttp call with NoConnectivityException when the device reports no network;
 * otherwise it forwards the request unchanged and rethrows any failure after printing it. The
 * status-classification overrides only delegate to the HttpInterceptor defaults.
 */
package com.heytap.store.http.interceptor

import com.heytap.store.context.AppContext
import com.heytap.store.platform.tools.NetworkUtils
import io.http.retrofit.interceptor.HttpInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * 网络检查拦截器
 * 无网络时抛出 NoConnectivityException
 */
class NetworkInterceptor : HttpInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check uses the global app context and happens before any I/O.
        if (!NetworkUtils.isNetworkAvailable(AppContext.me())) {
            throw NoConnectivityException()
        }

        try {
            val request = chain.request().newBuilder().build()
            return chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun createResponse(chain: Interceptor.Chain, body: ResponseBody?, code: Int, message: String) =
            super.createResponse(chain, body, code, message)

    override fun isServerResponseFailure(code: Int) = super.isServerResponseFailure(code)

    override fun isClientRequestFailure(code: Int) = super.isClientRequestFailure(code)

    override fun isUnauthorizedFailure(code: Int) = super.isUnauthorizedFailure(code)

    /**
     * Because it is an IOException, it reaches callers through OkHttp's usual I/O failure path;
     * its message is fixed and printing its stack trace does nothing.
     */
    class NoConnectivityException : IOException() {
        override val message: String
            get() = "no network connection"

        override fun printStackTrace() {

        }
    }
}
