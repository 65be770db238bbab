/*
 * All four levels go through log, which splits off a trailing Throwable, picks the tag and joins
 * the rest with spaces before calling Log.println.
 */
package com.heytap.store.platform.tools

import android.util.Log

/**
 * Log helper: the first argument is the tag when more than one is given, the rest form the
 * message (a trailing Throwable is logged with its stack).
 */
object LogUtils {
    private const val TAG = "HTStore"

    fun d(vararg contents: Any?) = log(Log.DEBUG, contents)
    fun i(vararg contents: Any?) = log(Log.INFO, contents)
    fun w(vararg contents: Any?) = log(Log.WARN, contents)
    fun e(vararg contents: Any?) = log(Log.ERROR, contents)

    private fun log(priority: Int, contents: Array<out Any?>) {
        // Only the last argument is checked, so a Throwable anywhere else is printed through its
        // toString.
        val throwable = contents.lastOrNull() as? Throwable
        val parts = if (throwable != null) contents.dropLast(1) else contents.toList()
        // For example, e("FileUtils", "copy failed", ex) gives the tag FileUtils, the message
        // "copy failed" and the stack; d("hi", ex) keeps the default tag because only one part
        // remains.
        val tag = if (parts.size > 1) parts[0].toString() else TAG
        val message = (if (parts.size > 1) parts.drop(1) else parts).joinToString(" ")
        Log.println(priority, tag, if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message)
    }
}
