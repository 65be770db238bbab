/*
 * Wraps Timber with a level filter and a fixed tag prefix. The v, d, i and w calls and the
 * two-string e go through print, which drops anything below level and tags the output as
 * Community/<tag>. The e overload that takes a Throwable and printVersionInfo write straight to
 * Timber, so they are never filtered. A DebugTree is planted once, when the object is first used.
 */
package com.oplus.community.logger

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import timber.log.Timber

object LogUtils {
    private const val LOG_TAG = "Community"
    private var sVersionInfo = ""
    /**
     * This is the lowest priority that print lets through. With the default of WARN (5), DEBUG
     * (3), VERBOSE (2) and INFO (4) messages are dropped.
     */
    var level = Log.WARN

    init {
        Timber.plant(Timber.DebugTree())
    }

    @JvmStatic
    fun v(msg: String) {
        print(Log.VERBOSE, "", msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        print(Log.VERBOSE, tag, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        print(Log.DEBUG, "", msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        print(Log.DEBUG, tag, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        print(Log.INFO, "", msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        print(Log.INFO, tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        print(Log.ERROR, tag, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        print(Log.WARN, "", msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        print(Log.WARN, tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, ex: Throwable?) {
        Timber.tag("$LOG_TAG/$tag").e(ex, msg)
    }

    @JvmStatic
    @SuppressLint("LogUsage")
    fun Context.printVersionInfo() {
        // Logged at error priority, so it appears whatever level is set.
        Timber.tag(LOG_TAG).e(getVersionInfo(this))
    }

    /**
     * Builds the version string from the app versionName and the build type.
     *
     * @return version information
     */
    @JvmStatic
    @SuppressLint("LogUsage")
    private fun getVersionInfo(context: Context?): String {
        if (context == null) {
            return ""
        }
        // The result is cached in sVersionInfo. An empty result, as when the package lookup
        // throws, is rebuilt on the next call.
        if (TextUtils.isEmpty(sVersionInfo)) {
            val manager = context.packageManager
            val buffer = StringBuilder()
            if (manager != null) {
                try {
                    val info = manager.getPackageInfo(context.packageName, 0)
                    val version = info?.versionName
                    // With a versionName the text reads Community_<version>_RELEASE; without one
                    // it is just _RELEASE.
                    if (!TextUtils.isEmpty(version)) {
                        buffer.append(LOG_TAG)
                        buffer.append("_")
                        buffer.append(version)
                    }
                    buffer.append("_")
                    buffer.append("RELEASE")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            sVersionInfo = buffer.toString()
        }
        return sVersionInfo
    }

    /**
     * No action if the given level is below the current level
     */
    @SuppressLint("LogUsage")
    private fun print(lev: Int, tag: String, msg: String) {
        if (lev < level) {
            return
        }
        // A priority that is not one of these five, such as ASSERT, passes the filter but prints
        // nothing.
        if (lev == Log.VERBOSE) {
            Timber.tag("$LOG_TAG/$tag").v(msg)
        } else if (lev == Log.DEBUG) {
            Timber.tag("$LOG_TAG/$tag").d(msg)
        } else if (lev == Log.INFO) {
            Timber.tag("$LOG_TAG/$tag").i(msg)
        } else if (lev == Log.WARN) {
            Timber.tag("$LOG_TAG/$tag").w(msg)
        } else if (lev == Log.ERROR) {
            Timber.tag("$LOG_TAG/$tag").e(msg)
        }
    }
}
