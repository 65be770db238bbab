/*
 * Gives repositories shared helpers for sending HTTP requests through ServerContainer's engine and
 * reading the replies. httpGet builds a GET request, and execute passes it through the optional
 * interceptor before the engine runs it. The fetch helpers turn a response body into a string, a
 * Gson-parsed object or whatever a Converter yields.
 */
package com.braratra.offlinepkg.repository.core

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpRequest
import com.braratra.offlinepkg.service.http.IHttpResponse
import com.braratra.offlinepkg.service.http.impl.HttpRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.Charset

internal abstract class BaseHttpRepository {

    fun execute(request: IHttpRequest, callback: IHttpCallback?) {
        // Without an installed interceptor the original request is sent unchanged.
        val processedRequest = ServerContainer.httpRequestInterceptor?.intercept(request) ?: request

        ServerContainer.httpEngine.execute(processedRequest, callback!!)
    }

    @WorkerThread
    fun <T : Any> fetch(response: IHttpResponse, converter: Converter<T>): T {
        // The nested use blocks close reader, stream and response even when convert throws, and a
        // missing charset falls back to UTF-8.
        return response.use {
            it.bodyStream().use { stream ->
                InputStreamReader(
                    stream,
                    Charset.forName(it.charset() ?: "UTF-8")
                ).use { reader ->
                    BufferedReader(reader).use { br ->
                        converter.convert(br)
                    }
                }
            }
        }
    }

    @WorkerThread
    fun <T : Any> fetchObject(response: IHttpResponse, type: Type?): T {
        return fetch<T>(response) { reader ->
            try {
                Gson().fromJson<T>(reader, type)
            } catch (e: Throwable) {
                // Every parse failure becomes a plain Exception prefixed with "json parse failed!"
                // that carries only the original message.
                throw Exception("json parse failed! " + e.message)
            }
        }
    }

    @WorkerThread
    fun fetchString(response: IHttpResponse): String {
        return response.bodyString()
    }

    fun interface Converter<T> {
        @Throws(Exception::class)
        fun convert(reader: BufferedReader?): T
    }

    fun httpGet(
        url: String,
        headers: Map<String, String?>?,
        callback: IHttpCallback?
    ) {
        val request = HttpRequest.getUrl(url)
            .setHeaders(headers)
            .build()
        execute(request, callback)
    }
}
