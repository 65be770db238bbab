/*
 * Small URL helpers built on Android's Uri parser that return empty strings rather than throwing
 * when a URL cannot be parsed.
 */
package com.heytap.store.web.utils

import android.net.Uri

object HttpUtil {
    fun isHttpOrHttps(uri: String?): Boolean {
        return uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))
    }

    fun getHost(url: String?): String {
        try {
            if(url == null)return ""
            val uri = Uri.parse(url)
            if(uri == null)return ""
            return uri.host ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    fun getSchemeAndHost(url: String?): String {
        try {
            val uri = url?.let { Uri.parse(it) }
            return uri?.scheme + "://" + (uri?.authority ?: "")
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 请求是否成功
     */
    fun isRequestSuccess(code: Int): Boolean {
        // Only exactly 200 counts; other 2xx codes return false.
        return code == 200
    }

}
