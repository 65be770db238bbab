/*
 * Wraps android.util.Log with a level threshold, a fixed tag prefix and an optional hook. Each
 * level method first compares the configured level. It then offers the prefixed tag, the raw
 * format, the throwable and the arguments to the hook. Only when no hook is set, or the hook
 * returns false, does it format the message and write it to Log. A Throwable at the end of the
 * arguments is appended as a stack trace instead of being used for formatting.
 */
package com.heytap.baselib

import android.util.Log
import com.heytap.common.LogLevel
import java.util.Arrays
import java.util.Locale

/**
 * The default threshold is LEVEL_WARNING; a call logs only when this level compares less than or
 * equal to the call's own level.
 */
class Logger @JvmOverloads constructor(private var logLevel: LogLevel = LogLevel.LEVEL_WARNING) {
    companion object {

        private var TAG_HEYTAP = "TapHttp"

        private var TAG_PREFIX = "$TAG_HEYTAP."
    }

    /**
     * Each method returns true when it has handled the message, which suppresses the
     * android.util.Log output; returning false lets the message through.
     */
    interface ILogHook {

        fun v(tag: String, format: String, error: Throwable? = null, vararg obj: Any? = arrayOf()): Boolean
        fun i(tag: String, format: String, error: Throwable? = null, vararg obj: Any? = arrayOf()): Boolean
        fun d(tag: String, format: String, error: Throwable? = null, vararg obj: Any? = arrayOf()): Boolean
        fun w(tag: String, format: String, error: Throwable? = null, vararg obj: Any? = arrayOf()): Boolean
        fun e(tag: String, format: String, error: Throwable? = null, vararg obj: Any? = arrayOf()): Boolean
    }

    private var logHook: ILogHook? = null

    fun setLogHook(logHook: ILogHook) {
        this.logHook = logHook
    }

    // A trailing Throwable argument is not used for formatting but appended as a stack trace.
    private fun formatLog(format: String?, vararg objs: Any?): String {
        var format = format
        var objs = objs

        val throwableToLog = getThrowableToLog(*objs)
        if (throwableToLog != null) {
            // Drops the trailing Throwable so no format specifier consumes it.
            objs = Arrays.copyOf(objs, objs.size - 1)
        }

        var result = ""
        try {
            // With no arguments the format is kept unchanged by the assignment below, so literal %
            // signs survive; a null format yields an empty message.
            if (objs.isEmpty() || format == null) {
                result = ""
            } else {
                format = String.format(Locale.US, format, *objs)
            }
            if (format != null) {
                result = format
            }
        } catch (e: Throwable) {
            // Any formatting failure, such as a mismatched specifier, empties the message instead
            // of throwing, but the stack trace is still appended.
            result = ""
        }

        if (throwableToLog != null) {
            result = result + "  " + Log.getStackTraceString(throwableToLog)
        }
        return result
    }

    private fun getThrowableToLog(vararg args: Any?): Throwable? {
        if (args == null || args.isEmpty()) {
            return null
        }
        val lastIndex = args!!.size - 1
        var throwableToLog: Throwable? = null
        val arg = args!![lastIndex]
        if (arg is Throwable) {
            throwableToLog = arg
        }
        return throwableToLog
    }

    /**
     * Example: "Dns" becomes "TapHttp.Dns", while null or "" becomes plain "TapHttp".
     */
    private fun mixTag(tag: String?): String {
        return if (tag == null || tag.length == 0) {
            TAG_HEYTAP
        } else TAG_PREFIX + tag
    }

    fun v(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any? = arrayOf()) {
        if (logLevel <= LogLevel.LEVEL_VERBOSE) {
            // The hook gets the prefixed tag but the unformatted format and arguments; a null
            // result (no hook set) or false falls through to Log.v.
            val hookResult = (logHook?.v(mixTag(tag), format, throwable, *obj))
            if (hookResult == null || !hookResult) {
                Log.v(mixTag(tag), formatLog(format, *obj), throwable)
            }
        }
    }


    fun i(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any? = arrayOf()) {
        if (logLevel <= LogLevel.LEVEL_INFO) {
            val hookResult = (logHook?.i(mixTag(tag), format, throwable, *obj))
            if (hookResult == null || !hookResult) {
                Log.i(mixTag(tag), formatLog(format, *obj), throwable)
            }
        }
    }


    fun d(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any? = arrayOf()) {
        if (logLevel <= LogLevel.LEVEL_DEBUG) {
            val hookResult = (logHook?.d(mixTag(tag), format, throwable, *obj))
            if (hookResult == null || !hookResult) {
                Log.d(mixTag(tag), formatLog(format, *obj), throwable);
            }
        }
    }

    fun w(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any? = arrayOf()) {
        if (logLevel <= LogLevel.LEVEL_WARNING) {
            val hookResult = (logHook?.w(mixTag(tag), format, throwable, *obj))
            if (hookResult == null || !hookResult) {
                Log.w(mixTag(tag), formatLog(format, *obj), throwable)
            }
        }
    }


    fun e(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any? = arrayOf()) {
        if (logLevel <= LogLevel.LEVEL_ERROR) {
            val hookResult = (logHook?.e(mixTag(tag), format, throwable, *obj))
            if (hookResult == null || !hookResult) {
                // The throwable parameter goes to Log separately from any Throwable at the end of
                // obj, so both stack traces can print.
                Log.e(mixTag(tag), formatLog(format, *obj), throwable)
            }
        }
    }
}
