/*
 * Receives either the response, whose handling may throw IOException, or the IOException of a
 * failed request.
 */
package com.braratra.offlinepkg.service.http

import java.io.IOException

/**
 * http请求回调
 */
interface IHttpCallback {

    @Throws(IOException::class)
    fun onResponse(request: IHttpRequest, response: IHttpResponse)

    fun onFailure(request: IHttpRequest, e: IOException)

}
