/*
 * Adds region, brand and client headers to outgoing OkHttp requests when OpenSdkClient reports the
 * SDK as open, then times the call and builds a one-line log of status, URL, duration, request
 * headers and body size, which it passes to upload. Header work sits inside a catch-all, so any
 * failure there is logged and the original request is sent unchanged. For the body, the whole
 * response is buffered through its source, and hasBody, bodyEncoded and isPlaintext decide whether
 * to log a byte count or an omission note. The buffered bytes are only copied, never consumed, so
 * the caller still reads the full body.
 */
package com.platform.usercenter.sdk.verifysystembasic.intercepter

import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.tools.log.UCLogUtil

import java.io.EOFException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

private const val TAG = "SdkHeaderInterceptor"
private const val UTF_8 = "utf-8"

private const val EXT_MOBILE = "Ext-Mobile"
private const val X_CLIENT_COUNTRY = "X-Client-Country"
private const val X_BUSINESS_SYSTEM = "X-BusinessSystem"

private const val COUNTRY = "country"

const val X_APP = "X-APP"
const val X_CONTEXT = "X-Context"

/**
 * @description :sdk header 拦截器
 */
class SdkHeaderInterceptor: Interceptor {

    private val UTF8 = StandardCharsets.UTF_8
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        try {
            // isOpen is checked first; when it is false no headers are added and the request
            // passes through untouched.
            val opened = OpenSdkClient.get().isOpen
            if (opened) {
                val curRegion = OpenSdkClient.get().getCurRegion()
                val existXContext = request.header(X_CONTEXT)
                val builder = request.newBuilder()
                // addHeader appends beside any value the caller already set under the same name,
                // so these four names can end up with two values; the region is sent both as
                // X-Client-Country and as the lowercase country header.
                builder.addHeader(X_CLIENT_COUNTRY, curRegion)
                builder.addHeader(EXT_MOBILE, createExtMobile(curRegion, OpenSdkClient.get().isExp()))
                builder.addHeader(X_BUSINESS_SYSTEM, OpenSdkClient.get().getCurBrand())
                builder.addHeader(COUNTRY,curRegion)
                // X-Context and X-APP are only rewritten when the caller already set them;
                // header replaces, so the request then carries only the rewritten value.
                if (existXContext != null) {
                    builder.header(X_CONTEXT, createXContext(existXContext, curRegion))
                }
                val xapp = request.header(X_APP)
                if (xapp != null) {
                    // isExp() is turned into the string true or false before it is stored in the
                    // X-APP JSON.
                    builder.header(X_APP, createXApp(xapp, OpenSdkClient.get().isExp().toString()))
                }
                // request is reassigned only after build succeeds, so an exception from any step
                // above leaves the original request to be sent.
                request = builder.build()
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }

        val logger = StringBuilder()
        //接口请求开始的时间，单位为纳秒
        val startNs = System.nanoTime()
        // Timing covers only chain.proceed, meaning the downstream interceptors and the network
        // exchange, and not the header rewriting above.
        val response = chain.proceed(request)
        // The !! throws a NullPointerException if proceed returns a response without a body.
        val responseBody = response.body!!
        responseBody.contentLength()
        //接口请求时长
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        // Status line example: code 200, message OK and 35 ms give '<-- 200 OK ', then the URL,
        // then ' (35ms)'.
        logger.append("<-- ")
                .append(response.code)
                .append(' ')
                .append(response.message)
                .append(' ')
                .append(request.url)
                .append(" (")
                .append(tookMs)
                .append("ms")
                .append("")
                .append(')')

        //request info
        logger.append("<--request head ")
        val requestHead = request.headers
        // Entries are appended with no separator between one header and the next, so they appear
        // run together in the log.
        for (i in 0 until requestHead.size) {
            logger.append(requestHead.name(i)).append(": ").append(requestHead.value(i))
        }
        logger.append(" request head -->")

        if (!hasBody(response)) {
            logger.append("<-- END HTTP")
        } else if (bodyEncoded(response.headers)) {
            logger.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            //Buffer the entire body.
            source.request(Long.MAX_VALUE)
            //获取content的文本信息

            val buffer = source.buffer
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    // Only the exception matters here: an unsupported charset named in
                    // Content-Type ends the log early with a decode note.
                    contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {

                    logger.append("")
                            .append("Couldn't decode the response body; charset is likely malformed.")
                            .append("<-- END HTTP")
                    //上报日志
                    upload(logger.toString())
                    return response
                }
            }
            // isPlaintext inspects a copy of the first bytes, so buffer stays intact for whoever
            // reads the response next.
            if (!isPlaintext(buffer)) {

                logger.append("")
                        .append("<-- END HTTP (binary ")
                        .append(buffer.size as Any)
                        .append("-byte body omitted)")
                upload(logger.toString())
                return response
            }

            logger.append("<-- END HTTP (")
                    .append(buffer.size as Any)
                    .append("-byte body)")
        }
        logger.append("toString ").append(request.toString())

        upload(logger.toString())
        return response
    }

    private fun upload(content: String) {
    }

    /**
     * Returns false for HEAD requests. Otherwise, by operator precedence, it is true when the code
     * is outside 100–199 and is neither 204 nor 304, or when Content-Length parses to a number, or
     * when Transfer-Encoding is chunked. For example, a 304 with no Content-Length and no chunked
     * encoding yields false.
     */
    private fun hasBody(response: Response): Boolean {
        if ("HEAD" == response.request.method) {
            return false
        }
        val responseCode = response.code
        return (((responseCode < HttpURLConnection.HTTP_CONTINUE || responseCode >= HttpURLConnection.HTTP_OK)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED || contentLength(response.headers) != -1L)
                || "chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true))
    }

    private fun bodyEncoded(headers: Headers): Boolean {
        // Any Content-Encoding other than identity, gzip for example, counts as encoded, so the
        // body is not read for logging.
        val contentEncoding = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    private fun contentLength(headers: Headers): Long {
        val length = headers.get("Content-Length")
        return stringToLong(length)
    }

    private fun stringToLong(s: String?): Long {
        // A missing value and a non-numeric value both map to -1, which hasBody treats as no
        // declared length.
        if (s == null) return -1
        return try {
            s.toLong()
        } catch (e: NumberFormatException) {
            -1
        }

    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Samples at most 64 bytes and decodes at most 16 code points from them. For example,
            // a 10-byte buffer is copied whole, and the loop stops once that copy is exhausted.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // A control character such as NUL marks the body as binary, but tab, newline and
                // carriage return count as whitespace and still pass as text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }
    
    private fun createExtMobile(country: String, exp: Boolean): String {
        // For example, exp true with country IN gives ///0/IN, and exp false gives ///1/IN.
        return "///" + (if (exp) "0" else "1") + "/" + country
    }

    /**
     * The header value is URL-encoded JSON: it is decoded, country is set, overwriting any
     * existing key, and the result is re-encoded. Any failure, such as bad percent escapes or text
     * that is not a JSON object, returns the original value unchanged.
     */
    private fun createXContext(source: String, country: String): String {
        try {
            val decodeSource = URLDecoder.decode(source, UTF_8)
            val jsonXC = JSONObject(decodeSource)
            jsonXC.put(COUNTRY, country)
            val encodeSource = URLEncoder.encode(jsonXC.toString(), UTF_8)
            return encodeSource
        } catch (e:Exception) {
            return source
        }
    }

    /**
     * This is the same decode, update and re-encode round trip as createXContext, but it sets
     * overseaClient; on any failure the header keeps its original value.
     */
    private fun createXApp(source: String, overseaClient: String): String {
        try {
            val decodeSource = URLDecoder.decode(source, UTF_8)
            val jsonXC = JSONObject(decodeSource)
            jsonXC.put("overseaClient", overseaClient)
            val encodeSource = URLEncoder.encode(jsonXC.toString(), UTF_8)
            return encodeSource
        } catch (e:Exception) {
            return source
        }
    }
}
