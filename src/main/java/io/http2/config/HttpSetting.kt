/*
 * Supplies a user agent for requests, either the WebView default or the JVM property, escaped to
 * printable ASCII for use in a header.
 */
package io.http2.config

import android.content.Context
import android.webkit.WebSettings

/**
 * description: 网络相关设置
 */
interface HttpSetting {

    fun setting()

    /**
     * 把可见ASCII范围以外的字符（如中文字符）转换成 \uXXXX 形式。
     * */
    fun formatChineseChar(str: String): String {
        val retBuf = StringBuffer()
        val length = str.length
        for (i in 0 until length) {
            val charAt = str[i]
            if (charAt.toInt() in 32..126) {
                retBuf.append(charAt)
            } else {
                retBuf.append(String.format("\\u%04x", charAt.toInt()))
            }
        }
        return retBuf.toString()
    }

    /**
     * 获取user-agent
     * */
    fun getUserAgent(context: Context): String {
        var userAgent: String
        try {
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            // Falls back to an empty string when the property is unset.
            userAgent = System.getProperty("http.agent") ?: ""
        }

        return formatChineseChar(userAgent)
    }
}
