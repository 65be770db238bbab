/*
 * Logs through an optional IAcLogImpl and falls back to android.util.Log, with every tag built as
 * AC_SDK_, module and the caller's tag. Most levels print only when getDebugSwitch is true:
 * AccountUrlProvider reports debug, switchDebug(true) was called, or either system property reads
 * true. s needs AccountUrlProvider debug only, and i_ignore always prints. init and setLogImpl
 * change shared state that every later call reads, so call them before logging.
 */
package com.platform.usercenter.common.util

import android.util.Log
import androidx.annotation.Keep
import com.platform.usercenter.ac.env.AccountUrlProvider
import kotlin.text.equals

@Keep
object AcLogUtil {
    private var debugSwitch = false
    private const val PREFIX = "AC_SDK"

    private const val PERSIST_SYS_ASSERT_PANIC = "persist.sys.assert.panic"
    private const val PERSIST_SYS_ASSERT_ENABLE = "persist.sys.assert.enable"
    /**
     * Each property defaults to "false", so a missing property leaves logging off. The match
     * ignores case, so "TRUE" also counts.
     */
    private fun isOpenSysLog(): Boolean {
        val 打开assertToast = AcSystemPropertyUtils.get(PERSIST_SYS_ASSERT_PANIC, "false")
        val 打开assertLog = AcSystemPropertyUtils.get(PERSIST_SYS_ASSERT_ENABLE, "false")
        return java.lang.String.valueOf(true).equals(打开assertToast, ignoreCase = true) || java.lang.String.valueOf(
            true
        ).equals(打开assertLog, ignoreCase = true)
    }

    /**
     * Reads the two system properties again on every gated log call.
     */
    @JvmStatic
    fun getDebugSwitch(): Boolean = (AccountUrlProvider.isDebug() || debugSwitch || isOpenSysLog())

    @JvmStatic
    fun s(tag: String, msg: String) {
        if (AccountUrlProvider.isDebug()) {
            val tag1 = getTag(tag)
            // Falls back to Log.i when no logImpl has been set.
            logImpl?.i(tag1, msg) ?: run {
                Log.i(tag1, msg)
            }
        }
    }

    @JvmStatic
    fun switchDebug(debugSwitch: Boolean) {
        this.debugSwitch = debugSwitch
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val tag1 = getTag(tag)
            logImpl?.d(tag1, msg) ?: run {
                Log.d(tag1, msg)
            }
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val tag1 = getTag(tag)
            logImpl?.i(tag1, msg) ?: run {
                Log.i(tag1, msg)
            }
        }
    }

    @JvmStatic
    fun i_ignore(tag: String, msg: String) {
        //不受调试开关控制，始终打印
        val tag1 = getTag(tag)
        logImpl?.i(tag1, msg) ?: run {
            Log.i(tag1, msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val tag1 = getTag(tag)
            logImpl?.w(tag1, msg) ?: run {
                Log.w(tag1, msg)
            }
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val tag1 = getTag(tag)
            logImpl?.e(tag1, msg) ?: run {
                Log.e(tag1, msg)
            }
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        if (getDebugSwitch()) {
            val tag1 = getTag(tag)
            // The stack trace goes after a newline in the same message, so it is sent as one log
            // entry.
            logImpl?.e(tag1, msg + '\n' + Log.getStackTraceString(t)) ?: run {
                Log.e(tag1, msg + '\n' + Log.getStackTraceString(t))
            }
        }
    }


    private fun getTag(tag: String): String {
        // Example: module "AMS" and tag "Login" give "AC_SDK_AMS_Login".
        return "${PREFIX}_${module}_${tag}"
    }

    /**
     * Stays "AMS" until init replaces it.
     */
    private var module: String = "AMS"

    @JvmStatic
    fun init(module: String) {
        this.module = module
    }

    private var logImpl: IAcLogImpl? = null

    @JvmStatic
    fun setLogImpl(logImpl: IAcLogImpl) {
        this.logImpl = logImpl
    }
}
