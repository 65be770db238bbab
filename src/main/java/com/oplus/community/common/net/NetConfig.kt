/*
 * Holds the app identity used to build a default User-Agent string, plus the connect, read and
 * write timeouts in milliseconds that the OkHttp client builders read.
 */
package com.oplus.community.common.net

import java.util.concurrent.TimeUnit

class NetConfig(private val appName: String, private val versionName: String, private val versionCode: Int) {

    // null user agent will be filled by default user agent
    var userAgent: String? = null
        get() {
            // 默认UA格式：{app_name}/{version_name}_{version_code}
            if (field == null) {
                // With appName "app", versionName "1.2" and versionCode 5 this gives "app/1.2_5";
                // the setter is private, so the value is built on the first read and cached.
                field = "$appName/${versionName}_$versionCode"
            }
            return field
        }
        private set

    var enableSign: Boolean = false

    companion object {
        const val HEADER_USER_AGENT = "User-Agent"
        /**
         * 15 seconds becomes 15000 ms; read and write become 30000 ms.
         */
        val CONNECT_TIMEOUT = TimeUnit.SECONDS.toMillis(15).toInt()
        val READ_TIMEOUT = TimeUnit.SECONDS.toMillis(30).toInt()
        val WRITE_TIMEOUT = TimeUnit.SECONDS.toMillis(30).toInt()
    }
}
