/*
 * Each level maps to the matching android.util.Log call with the caller's tag. The flag is the
 * only state, and w and both e overloads ignore it.
 */
package com.braratra.offlinepkg.service.log

import android.util.Log

/**
 * Logs to logcat; debug and info lines only when debug is on.
 */
class DefaultLogger : ILogger {
    /**
     * Off at creation, so a new logger drops d and i lines.
     */
    private var debugEnabled = false

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    override fun d(tag: String, msg: String) {
        if (debugEnabled) Log.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        if (debugEnabled) Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }
}
