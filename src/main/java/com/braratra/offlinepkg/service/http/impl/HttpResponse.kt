/*
 * Adapts an OkHttp Response to IHttpResponse by delegating to it. Without a body, close does
 * nothing, the length is 0, the content type is null, the charset is UTF-8 and bodyStream throws
 * IOException.
 */
package com.braratra.offlinepkg.service.http.impl

import com.braratra.offlinepkg.service.http.IHttpResponse
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

internal class HttpResponse(private val mResponse: Response) : IHttpResponse {

    @Throws(IOException::class)
    override fun close() {
        if (null == mResponse.body) {
            return
        }
        mResponse.close()
    }

    override fun charset(): String {
        // Falls back to UTF-8 when the body, its content type or its charset parameter is absent,
        // so bodyString never gets null.
        return mResponse.body?.contentType()?.charset()?.name() ?: StandardCharsets.UTF_8.name()
    }

    override fun contentLength(): Long {
        // OkHttp gives -1 when the length is unknown, and that value passes through unchanged.
        return if (null == mResponse.body) 0 else mResponse.body?.contentLength() ?: 0
    }

    override fun contentType(): String? {
        return mResponse.body?.contentType()?.toString()
    }

    override fun statusCode(): Int {
        return mResponse.code
    }

    override fun statusMessage(): String {
        return mResponse.message
    }

    override fun header(name: String): String? {
        return mResponse.header(name)
    }

    override fun headers(): Map<String, String?> {
        val headers: MutableMap<String, String?> = HashMap()
        for (name in mResponse.headers.names()) {
            // header() keeps only the last value of a repeated name, so the map holds one entry
            // per name.
            headers[name] = header(name)
        }
        return headers
    }

    @Throws(IOException::class)
    override fun bodyStream(): InputStream {
        return mResponse.body?.byteStream() ?: throw IOException("http response failed!")
    }

}
