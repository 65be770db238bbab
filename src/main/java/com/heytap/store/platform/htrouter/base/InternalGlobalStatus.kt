/*
 * Holds a process-wide debug flag and two fixed string constants.
 */
package com.heytap.store.platform.htrouter.base

object InternalGlobalStatus {
    var isDebuggable = false

    const val RAW_URI = "NTeRQWvye18AkPd6G"

    const val AUTO_INJECT = "wmHzgD4lOj5o4241"

}
