/*
 * Closeable view of an HTTP response. isSuccessful and bodyString are default methods built on
 * statusCode, charset and bodyStream, so an implementation supplies only the raw accessors.
 */
package com.braratra.offlinepkg.service.http

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * http响应
 */
interface IHttpResponse: Closeable {

    companion object {
        const val CONTENT_LENGTH = "Content-Length"
        const val CONTENT_ENCODING = "Content-Encoding"

        const val CONTENT_TYPE = "Content-Type"
    }
    fun isSuccessful(): Boolean {
        // Any 2xx code counts as success, so 204 succeeds while 304 does not.
        return statusCode() in 200..299
    }

    fun charset(): String?

    fun contentLength(): Long

    fun contentType(): String?

    fun statusCode(): Int

    fun statusMessage(): String?

    fun header(name: String): String?

    fun headers(): Map<String, String?>

    @Throws(IOException::class)
    fun bodyStream(): InputStream

    @Throws(IOException::class)
    fun bodyString(): String {
        bodyStream().use {
            // Charset.forName throws on a null or unknown name, so charset() must return a valid
            // one here.
            InputStreamReader(it, Charset.forName(charset())).use { reader ->
                BufferedReader(reader).use { bufferedReader ->
                    val sb = StringBuilder()
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        // Each line, the last one too, ends with a newline, so "a\r\nb" becomes
                        // "a\nb\n".
                        sb.append(line).append("\n")
                    }
                    return sb.toString()
                }
            }
        }
    }


}
