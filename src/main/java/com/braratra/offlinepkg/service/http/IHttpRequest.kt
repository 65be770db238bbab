/*
 * Describes an HTTP request as strings: URL, method, headers, body and content type.
 */
package com.braratra.offlinepkg.service.http

/**
 * http请求
 */
interface IHttpRequest {

    /**
     * Method names to use as values of getMethod.
     */
    companion object {
        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"
    }

    fun getUrl(): String

    fun getMethod(): String /*http method*/

    fun getHeaders(): Map<String, String> /*http headers*/

    fun getContent(): String /*http body*/

    fun getContentType(): String

}
