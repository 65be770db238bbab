/*
 * Keeps a fixed list of request paths and answers whether a given path is one of them; getOldHost
 * passes through the old base URL from HostManager.
 */
package com.platform.usercenter.net

import com.platform.usercenter.support.network.HostManager

object OldHostHelper {

    private val HOST_LIST = arrayListOf<String>(
        "/api/message-center/message/user/latest-message",
        "/report/stat/start-scene"
    )

    @JvmStatic
    fun getOldHost(): String {
        return HostManager.getOldBaseUrl()
    }

    @JvmStatic
    fun isOldHostPath(path: String): Boolean {
        if (HOST_LIST.isEmpty()) {
            return false
        }
        for (item in HOST_LIST) {
            // Exact string match, so a trailing slash or different case makes the path not match.
            if (path == item) {
                return true
            }
        }
        return false
    }
}
