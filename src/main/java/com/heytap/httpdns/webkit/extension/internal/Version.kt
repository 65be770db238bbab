/*
 * Supplies the fixed string that build sets as the default User-Agent.
 */
package com.heytap.httpdns.webkit.extension.internal

object Version {
    /**
     * 返回 User-Agent 字符串
     */
    fun userAgent(): String {
        return "dns/3.12.12.236"
    }
}
