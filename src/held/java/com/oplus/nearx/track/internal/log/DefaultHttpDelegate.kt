/*
 * Sends the log uploader's HTTP requests with plain HttpURLConnection objects wrapped by Firebase
 * Performance instrumentation. checkUpload issues a GET, joins the response body into one string
 * and maps it onto a UserTraceConfigDto. uploadCode sends a POST with no body and reports only the
 * status. uploadFile streams a file as the raw POST body and returns the status with the response
 * text. Each request opens its own connection and nothing is kept between calls; most failures are
 * printed and turned into null, or into an empty body for checkUpload.
 */
package com.oplus.nearx.track.internal.log

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.oplus.log.uploader.IHttpDelegate
import com.oplus.log.uploader.ResponseWrapper
import com.oplus.nearx.track.internal.common.JsonContainer
import com.oplus.nearx.track.internal.utils.logger
import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class DefaultHttpDelegate : IHttpDelegate {

    /**
     * Copies eight fixed JSON keys into a new DTO through JsonContainer's typed getters; whatever
     * those getters do with a missing key decides the DTO's field values.
     */
    private fun parseUserTraceConfigDto(message: String): UserTraceConfigDto {
        logger.d("HLog", "parseUserTraceConfigDto:$message")
        val dto = UserTraceConfigDto()
        var container = JsonContainer.create(message)
        dto.traceId = container.getLong("traceId")
        dto.imei = container.getString("imei")
        dto.beginTime = container.getLong("beginTime")
        dto.endTime = container.getLong("endTime")
        dto.force = container.getInt("force")
        dto.tracePkg = container.getString("tracePkg")
        dto.openId = container.getString("openId")
        dto.registrationId = container.getString("registrationId")
        return dto
    }

    @Throws(IOException::class)
    override fun checkUpload(url: String): UserTraceConfigDto {
        logger.d("HLog", "checkUpload url:$url")
        // Stays empty if anything in the try throws, and it is still passed to the parser, so
        // network errors reach the caller as a parsed DTO rather than as an exception.
        var requestJson = ""
        var conn: HttpURLConnection? = null
        var inStream: InputStream? = null
        try {
            val config = URL(url)
            conn = FirebasePerfUrlConnection.instrument(config.openConnection()) as HttpURLConnection
            conn?.run {
                requestMethod = "GET"
                connectTimeout = 5000
                setRequestProperty("Accept", "application/json")
                connect()
                // Reading responseCode waits for the server's status line; the body is read next
                // whatever the code is, and for error statuses HttpURLConnection's getInputStream
                // throws, which the catch below absorbs.
                Log.d("ysd", "executeByGET_code:" + responseCode + ",message:" + responseMessage)
                // 正常IO 读取
                inStream = inputStream
                val sb = StringBuilder()
                // The reader uses the platform default charset, and readLine drops line
                // terminators, so a multi-line JSON body is joined into a single line before
                // parsing.
                val bf = BufferedReader(InputStreamReader(inStream))
                var str: String? = bf.readLine()
                while (str != null) {
                    sb.append(str)
                    str = bf.readLine()
                }
                requestJson = sb.toString()
            }
            conn?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not reading failed, so the response stream is released on both
            // paths.
            inStream?.close()
        }
        return parseUserTraceConfigDto(requestJson)
    }

    /**
     * Sends a bare POST with no body and reports only the status code; any exception inside is
     * printed and mapped to null, so callers check for null rather than catch an IOException.
     */
    @Throws(IOException::class)
    override fun uploadCode(url: String): ResponseWrapper? {
        try {
            val config = URL(url)
            var conn = FirebasePerfUrlConnection.instrument(config.openConnection()) as HttpURLConnection
            conn.run {
                doInput = true
                doOutput = true
                useCaches = false
                requestMethod = "POST"
                setRequestProperty("Connection", "Keep-Alive")
                setRequestProperty("Charset", "UTF-8")
                setRequestProperty("Accept", "application/json")
                connect()
            }
            // Reading responseCode completes the request and blocks until the server answers.
            return ResponseWrapper(conn.responseCode)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Uploads the file's bytes directly as an application/octet-stream body, with no multipart
     * wrapping or extra fields.
     */
    @Throws(IOException::class)
    override fun uploadFile(url: String, file: File): ResponseWrapper? {
        var dos: DataOutputStream? = null
        var fis: FileInputStream? = null
        var inputStream: InputStream? = null
        val CHARSET = "UTF-8"
        val CONTENT_TYPE = "application/octet-stream"
        var conn: HttpURLConnection? = null
        try {
            val config = URL(url)
            conn = FirebasePerfUrlConnection.instrument(config.openConnection()) as HttpURLConnection
            conn.run {
                doInput = true
                doOutput = true
                useCaches = false
                requestMethod = "POST"
                setRequestProperty("Connection", "Keep-Alive")
                setRequestProperty("Charset", CHARSET)
                setRequestProperty("Content-Type", CONTENT_TYPE)
                setRequestProperty("Accept", "application/json")
            }
            // 往服务器端写内容 也就是发起http请求需要带的参数
            dos = DataOutputStream(conn?.outputStream)
            // 以文件流的方式上传到服务器
            fis = FileInputStream(file)
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte file is written as
            // 1024, 1024 and 452 bytes.
            val buffer = ByteArray(1024)
            var count: Int
            while (fis.read(buffer).also { count = it } != -1) {
                dos.write(buffer, 0, count)
            }
            dos.flush()
            // 正常IO 读取
            inputStream = conn?.inputStream
            val sb = StringBuilder()
            val bf = BufferedReader(InputStreamReader(inputStream))
            var str: String? = bf.readLine()
            while (str != null) {
                sb.append(str)
                str = bf.readLine()
            }
            // Returns the status together with the body joined without line breaks.
            return ResponseWrapper(conn.responseCode, sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closes the file, request and response streams on every path, success or failure.
            fis?.close()
            dos?.close()
            inputStream?.close()
        }
    }
}
