/*
 * Works out the current process name and derives a per-process preferences file name from it.
 * processName is computed once, lazily, by trying four sources in turn and keeping the first
 * non-empty result. getProcessFlag turns the part after the first colon into a suffix, and
 * prefName appends that suffix to the base name and the appId suffix.
 */
package com.heytap.common.manager

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.heytap.common.Logger
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class ProcessProperties(val context: Context, val logger: Logger? = null, appIdSuffix: String = "") {

    private val TAG = "properties"

    private val PREF_NET_OKHTTP_BASE = "pref_net_okhttp_v2"

    /**
     * Example: appIdSuffix "_a" and process "com.example.app:push:remote" give
     * "pref_net_okhttp_v2_a_push_remote"; a process name with no colon gives
     * "pref_net_okhttp_v2_a".
     */
    val prefName: String  by lazy {
        if (getProcessFlag() != null){
            PREF_NET_OKHTTP_BASE + appIdSuffix + "_" +  getProcessFlag()
        } else {
            PREF_NET_OKHTTP_BASE + appIdSuffix
        }
    }

    val processName: String? by lazy {
        getProcessName(context)
            .also { logger?.i(TAG, "buildProperties process($it)") }
    }

    /**
     * Each fallback runs only when the previous source returned null or an empty string; if the
     * cmdline read also fails, the result is null.
     */
    private fun getProcessName(context: Context): String? {
        var processName = getProcessNameByApplication()
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        processName = getProcessNameByActivityThread()
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        processName = getProcessNameByActivityManager(context)
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        return getProcessNameByCmdline(context)
    }

    /**
     * @param context 上下文
     * @return 进程名
     * 得到当前进程的进程名
     */
    private fun getProcessNameByActivityManager(context: Context): String? {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes: List<ActivityManager.RunningAppProcessInfo>? = manager.runningAppProcesses
            if (processes != null) {
                for (process in processes) {
                    // Matches by our own pid; a null process list or any thrown error yields null.
                    if (process.pid == Process.myPid()) {
                        return process.processName
                    }
                }
            }
        } catch (e: Throwable) {
            //ignore
        }
        return null
    }

    private fun getProcessNameByCmdline(context: Context): String? {
        val pid = Process.myPid()
        var reader: BufferedReader? = null
        var processName: String? = null
        try {
            reader = BufferedReader(FileReader(
                    "/proc/$pid/cmdline"))
            processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // Trailing NUL characters from the cmdline file sort below space, so this trim
                // removes them.
                processName = processName!!.trim { it <= ' ' }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return processName
    }


    fun getProcessFlag(): String? {
        val name = processName
        // A null name maps to 0 and no colon to -1, so both, like a name starting with a colon,
        // return null; every later colon becomes an underscore.
        val flagIndex = name?.indexOf(":") ?: 0
        if (flagIndex > 0) {
            val flag = name!!.substring(flagIndex + 1).replace(Regex(":"), "_")
            logger?.i(TAG, "buildProperties processFlag ($flag)")
            return flag
        }
        return null
    }

    fun getProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            // Calls the static ActivityThread.currentProcessName by reflection, hence the null
            // receiver; any non-String result or thrown error leaves null.
            @SuppressLint("PrivateApi") val declaredMethod = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                    .getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
            declaredMethod.isAccessible = true
            val invoke = declaredMethod.invoke(null, *arrayOfNulls(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    @Suppress("DEPRECATION")
    fun getProcessNameByApplication(): String? {
        var processName: String? = null
        // Application.getProcessName exists only from API 28, so earlier versions return null and
        // the next source is tried.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName()
        }
        return processName
    }
}
