/*
 * Leveled logging to Android Log, with an optional hook that can take over messages. Each public
 * level method checks the configured threshold by enum ordinal, then offers the prefixed tag, raw
 * format and arguments to the hook. Only when no hook is set, or the hook returns false, does it
 * format the message and write it through the matching private writer. If the last vararg is a
 * Throwable, it is split off and its stack trace is appended to the text.
 */
package com.heytap.common

import android.util.Log
import java.util.Locale

/**
 * A call is logged only when the configured level's ordinal is at most the ordinal of the call's
 * level.
 */
class Logger(private var logLevel:LogLevel = LogLevel.LEVEL_WARNING, private val tagPrefix: String = TAG_HEYTAP) {
    private var logHook: ILogHook? = null

    companion object {
        private var TAG_HEYTAP = "TapHttp"
    }

    interface ILogHook {
        fun v(tag: String, format: String, error: Throwable? = null, vararg obj: Any?): Boolean

        fun d(tag: String, format: String, error: Throwable? = null, vararg obj: Any?): Boolean

        fun i(tag: String, format: String, error: Throwable? = null, vararg obj: Any?): Boolean

        fun w(tag: String, format: String, error: Throwable? = null, vararg obj: Any?): Boolean

        fun e(tag: String, format: String, error: Throwable? = null, vararg obj: Any?): Boolean
    }

    /**
     * Example: format "a=%s" with args ["x", ex] gives "a=x", two spaces, then the stack trace of
     * ex.
     */
    private fun formatLog(format: String, vararg obj: Any?): String {
        val toLog = getThrowableToLog(*obj)

        val throwable = toLog ?: return performFormatLog(format, *obj)

        // Dropping the last element keeps the Throwable from being consumed as a format argument.
        return performFormatLog(format, *obj.copyOf(obj.size - 1)) + "  " + Log.getStackTraceString(throwable)
    }

    private fun performFormatLog(format: String, vararg obj: Any?): String {
        var result = format
        // With no arguments the format is returned untouched, so a literal percent sign survives.
        if (obj.isNotEmpty() && format != null) {
            try {
                // Locale.US keeps number formatting independent of the device locale.
                result = java.lang.String.format(Locale.US, format, *obj)
            } catch (t: Throwable) {
                // A mismatched format or argument yields an empty message instead of throwing out
                // of the logging call.
                result = ""
            }
        }
        return result ?:""
    }

    private fun getThrowableToLog(vararg args: Any?): Throwable? {
        if (args == null || args.size == 0) {
            return null
        }
        val o = args[args.size - 1]
        return if (o is Throwable) {
            o
        } else {
            null
        }
    }

    /**
     * Example: tag "net" becomes "TapHttp.net" under the default prefix; a null or empty tag
     * becomes just the prefix.
     */
    private fun mixTag(tag: String?): String {
        return if (tag != null && tag.isNotEmpty()) {
            "$tagPrefix.$tag"
        } else {
            "$tagPrefix"
        }
    }

    fun setLogHook(logHook: ILogHook) {
        this.logHook = logHook
    }

    fun v(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) {
        if (logLevel.ordinal <= LogLevel.LEVEL_VERBOSE.ordinal) {
            // A null result (no hook) or false falls back to Log; the hook receives unformatted
            // arguments, while the separate throwable parameter goes to Log as well.
            val ret = logHook?.v(mixTag(tag), format, throwable, *obj)
            if (ret == null || !ret) {
                v2(tag, formatLog(format, *obj), throwable)
            }
        }
    }

    fun d(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) {
        if (logLevel.ordinal <= LogLevel.LEVEL_DEBUG.ordinal) {
            val ret = logHook?.d(mixTag(tag), format, throwable, *obj)
            if (ret == null || !ret) {
                d2(tag, formatLog(format, *obj), throwable)
            }
        }
    }

    fun i(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) {
        if (logLevel.ordinal <= LogLevel.LEVEL_INFO.ordinal) {
            val ret = logHook?.i(mixTag(tag), format, throwable, *obj)
            if (ret == null || !ret) {
                i2(tag, formatLog(format, *obj), throwable)
            }
        }
    }

    fun w(tag: String, format: String, throwable: Throwable? = null,vararg obj: Any?) {
        if (logLevel.ordinal <= LogLevel.LEVEL_WARNING.ordinal) {
            val ret = logHook?.w(mixTag(tag), format, throwable, *obj)
            if (ret == null || !ret) {
                w2(tag, formatLog(format, *obj), throwable)
            }
        }
    }

    fun e(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) {
        if (logLevel.ordinal <= LogLevel.LEVEL_ERROR.ordinal) {
            val ret = logHook?.e(mixTag(tag), format, throwable, *obj)
            if (ret == null || !ret) {
                e2(tag, formatLog(format, *obj), throwable)
            }
        }
    }

    /**
     * Each writer applies mixTag itself, so callers pass the bare tag and the prefix is added
     * once.
     */
    private fun v2(tag: String, log: String, e: Throwable?){
        Log.v(mixTag(tag), log, e)
    }

    private fun d2(tag: String, log: String, e: Throwable?){
        Log.d(mixTag(tag), log, e)
    }

    private fun i2(tag: String, log: String, e: Throwable?){
        Log.i(mixTag(tag), log, e)
    }

    private fun w2(tag: String, log: String, e: Throwable?){
        Log.w(mixTag(tag), log, e)
    }

    private fun e2(tag: String, log: String, e: Throwable?){
        Log.e(mixTag(tag), log, e)
    }
}
