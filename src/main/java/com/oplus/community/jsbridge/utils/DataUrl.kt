/*
 * Parses data: URLs into a content type and body bytes, following the grammar in the regex's KDoc.
 * The constructor is private, so from() is the only way to get an instance, and it returns null
 * when the whole string doesn't match.
 */
package com.oplus.community.jsbridge.utils

import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class DataUrl private constructor(val contentType: String, isBase64: Boolean, val bodyData: ByteArray) {

    /**
     * Each call returns a fresh stream over the same byte array.
     */
    fun bodyStream(): InputStream = ByteArrayInputStream(bodyData)

    companion object {

        /**
         * ```kotlin
         *  datauri := "data:" [<mediatype>][";base64"] "," <data>
         *  mediatype := [ type "/" subtype ] *( ";" parameter )
         *  data := *urlchar
         *  parameter := attribute "=" value
         * ```
         * */
        private val dataUrlRegex = """data:([^;,]+(?:;[^;,]+=[^;,]*)*)?(?:;base64)?,(.*)""".toRegex()

        fun isDataUrl(url: String): Boolean = dataUrlRegex.matchEntire(url) != null

        fun from(url: String): DataUrl? {

            val result = dataUrlRegex.matchEntire(url) ?: return null

            // Group 1 holds the media type and its parameters, e.g. "image/png" for
            // "data:image/png;base64,AAAA"; when it is absent, "text/plain" is used.
            val contentType = result.groups[1]?.value ?: "text/plain"
            // The base64 flag comes from searching the whole URL, not from the regex groups.
            val isBase64 = url.contains(";base64")
            val data = result.groups[2]?.value ?: ""

            @OptIn(ExperimentalEncodingApi::class)
            val contentData = if (isBase64) Base64.decode(data) else data.toByteArray()

            return DataUrl(contentType, isBase64, contentData)
        }

    }

}
