/*
 * Forwards to LogUtils.d as a single argument, so the default tag is always used and a null
 * message prints as "null".
 */
package com.heytap.store.platform.tools

object Logger {
    fun log(message: String?) = LogUtils.d(message)
}
