/*
 * Holds one process-wide switch, off until setLogSwitch(true). Only the d methods check it; w and
 * e always log, and d(msg) logs under the OfflinePkg tag.
 */
package com.heytap.store.web.utils

import android.util.Log

/**
 * Log of the offline-package engine; debug lines only while the switch is on.
 */
object OfflinePkgLogUtils {
    private var logSwitch = false

    fun setLogSwitch(on: Boolean) {
        logSwitch = on
    }

    fun d(tag: String, msg: String) {
        if (logSwitch) Log.d(tag, msg)
    }

    fun d(msg: String) = d("OfflinePkg", msg)

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
