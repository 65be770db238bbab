/*
 * Turns an IHttpRequest into a blocking OkHttp call and reports the outcome to the callback:
 * onFailure on an IOException, otherwise onResponse with the wrapped response, whatever its
 * status.
 */
package com.braratra.offlinepkg.service.http.impl

import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpRequest
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Runs a request with OkHttp on the calling thread and hands the answer to the callback.
 */
class DefaultOkHttpEngine : IHttpEngine {
    private val client by lazy { OkHttpClient() }

    override fun execute(request: IHttpRequest, responseCallback: IHttpCallback) {
        // Only POST gets a body, because OkHttp rejects a body on GET and requires one on POST. An
        // unparseable content type gives a null media type, so the body is then sent without one.
        val body = if (request.getMethod() == IHttpRequest.METHOD_POST) {
            request.getContent().toRequestBody(request.getContentType().toMediaTypeOrNull())
        } else {
            null
        }
        val okRequest = Request.Builder().url(request.getUrl()).headers(request.getHeaders().toHeaders())
            .method(request.getMethod(), body).build()
        val response = try {
            client.newCall(okRequest).execute()
        } catch (e: IOException) {
            responseCallback.onFailure(request, e)
            return
        }
        responseCallback.onResponse(request, HttpResponse(response))
    }
}
