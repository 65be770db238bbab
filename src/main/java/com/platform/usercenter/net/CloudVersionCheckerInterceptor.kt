/*
 * Adds a header of comma-separated key:version pairs from versionChecker to each request. It then
 * reads the same header from the response and calls action for each key whose returned version is
 * higher than the one sent. Requests whose path contains the config-get path skip both steps.
 */
package com.platform.usercenter.net

import com.platform.usercenter.mctools.log.McLogUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * version checker.
 * envKey <------> versionHeader
 */
class CloudVersionCheckerInterceptor(
    private val versionChecker: () -> Map<String, String>,
    private val action: (key: String, newVersion: Int) -> Unit = { _, _ -> }
) : Interceptor {

    companion object {
        const val CLOUD_CONFIG_VER = "TAP-APP-CONF-VER"
    }

    private fun isConfigApi(urlPath: String): Boolean {
        return urlPath.contains("api/client/v8.37/config/get")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // An IOException is rethrown; any other exception in building, sending or parsing is
        // logged and the request is then sent again, unmodified, by the final proceed.
        try {
            val envMap = versionChecker()
            val resultBuilder = chain.request().newBuilder()
            // For a map {a=3, b=7} this gives "a:3,b:7".
            val versionHeader = envMap.entries.map { (k, v) -> "$k:${v}" }.joinToString(",")
            val originRequest = resultBuilder.header(
                CLOUD_CONFIG_VER,
                versionHeader
            ).build()
            // For that path the original request goes out without the header, and the response is
            // returned unread.
            return if (isConfigApi(originRequest.url.encodedPath)) {
                chain.proceed(chain.request())
            } else {
                val response = chain.proceed(originRequest)
                response.header(CLOUD_CONFIG_VER)?.let { str ->
                    str.split(",").forEach { record ->
                        val strings = record.split(":")
                        // A record with no colon is skipped; extra colons are allowed, and only
                        // the part after the first colon is read.
                        if (strings.size >= 2) {
                            val key = strings.first()
                            val newVersion = strings[1].toIntOrNull() ?: 0
                            /**
                             * Non-numeric or missing versions count as 0. For example, sent a:3
                             * and returned a:5 calls action(a, 5), while returned b:x with no b
                             * sent compares 0 with 0 and is skipped.
                             */
                            val oldVersion = envMap[key]?.toIntOrNull() ?: 0
                            if (newVersion > oldVersion) {
                                action(key, newVersion)
                            }
                        }
                    }
                }
                response
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            McLogUtil.e("CloudVersionCheckerInterceptor", e.message)
        }
        return chain.proceed(chain.request())
    }
}
