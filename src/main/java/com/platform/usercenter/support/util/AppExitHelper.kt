/*
 * Shuts the app down. It first stops the Services running in this process under this app's
 * package, then kills the process after a short delay. stopAllServices catches its own exceptions,
 * so the delayed kill is still scheduled when stopping fails. If scheduling itself throws, the
 * outer catch kills the process at once.
 */
package com.platform.usercenter.support.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.platform.usercenter.mctools.log.McLogUtil

/**
 * 应用退出助手类
 * 提供完整的应用退出清理流程
 */
object AppExitHelper {

    private const val TAG = "AppExitHelper"

    /**
     * 执行完整的应用退出清理流程
     * @param context 上下文对象
     */
    @JvmStatic
    fun cleanupAndExit(context: Context) {
        try {
            McLogUtil.e(TAG, "cleanupAndExit: Starting cleanup process")

            // 停止Service
            stopAllServices(context)

            // 延迟执行进程杀死
            val handler = Handler(Looper.getMainLooper())
            // Runs on the main thread 200 ms after posting. cleanupAndExit returns immediately,
            // and the caller keeps running until then. System.exit is reached only if killProcess
            // returns.
            handler.postDelayed({
                McLogUtil.e(TAG, "cleanupAndExit: Killing process")
                Process.killProcess(Process.myPid())
                System.exit(0)
            }, 200) // 200毫秒延迟

        } catch (e: Exception) {
            // 异常情况下直接退出
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    /**
     * 停止本应用进程内的所有Service
     * @param context 上下文对象
     */
    private fun stopAllServices(context: Context) {
        try {
            McLogUtil.d(TAG, "stopAllServices: Attempting to stop services")

            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (am != null) {
                // At most 20 running services are returned, so only those entries are examined.
                val runningServiceInfos = am.getRunningServices(20)
                for (serviceInfo in runningServiceInfos) {
                    // Only services in this process and this package are stopped. For example, a
                    // service of the same package in a separate process has a different pid and is
                    // skipped.
                    if (serviceInfo.pid == Process.myPid()) {
                        val clsname = serviceInfo.service.className
                        val pkgname = serviceInfo.service.packageName
                        if (context.packageName == pkgname) {
                            McLogUtil.d(TAG, "stopAllServices: Found service: $clsname")
                            // A failure on one service is logged, and the loop moves on to the
                            // rest.
                            try {
                                val i = Intent()
                                i.setClassName(pkgname, clsname)
                                val result = context.stopService(i)
                                McLogUtil.d(TAG, "stopAllServices: Service $clsname stop result: $result")
                            } catch (e: Exception) {
                                McLogUtil.d(TAG, "stopAllServices: Failed to stop service $clsname: ${e.message}")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            McLogUtil.e(TAG, "stopAllServices error: ${e.message}")
        }
    }
}
