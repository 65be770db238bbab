/*
 * Records the device logcat into a time-stamped text file in the app cache while capture is on,
 * then tells the user where the file is. toggle launches on the app main scope and calls
 * startCatch or stopCatch depending on the shared logExporting flag. startCatch sets the flag,
 * sets LogUtils to level 2 and HTTP logging to BODY, and then holds an IO thread inside
 * exportLogcat until the flag clears. stopCatch clears the flag, sets LogUtils to level 5 and HTTP
 * logging to NONE, and waits. On Android Q or later it then copies the file to a public folder.
 */
package com.oplus.community.common.utils

import android.os.Build
import android.widget.Toast
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.logger.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader

class LogcatExporter {
    private val LOG_TAG = "LogcatExporter"
    /**
     * True from startCatch until stopCatch; it also picks the branch that toggle takes.
     */
    private var logExporting = false
    /**
     * Holds the latest capture file; each start replaces it and stopCatch reads it.
     */
    private var logFile: File? = null

    /**
     * Copies lines from a new logcat process into the file until the stream ends or the flag
     * clears; any exception is logged, not rethrown.
     */
    private fun exportLogcat(file: File) {
        try {
            val process = ProcessBuilder("logcat").start()
            val reader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
            val writer = FileWriter(file)

            var line: String?
            while (reader.readLine().also { line = it } != null && logExporting) {
                writer.write(line + "\n")
            }

            // Runs once the loop exits: ends the logcat process, then closes both streams.
            process.destroy()
            reader.close()
            writer.close()
            LogUtils.d(LOG_TAG, "Logcat exported to: " + file.absolutePath)
        } catch (e: Exception) {
            LogUtils.e(LOG_TAG, "Failed to export logcat: " + e.message)
        }
    }

    /**
     * Switches to Main for the toast, then suspends in IO for the whole capture, so this coroutine
     * stays running until stopCatch clears the flag.
     */
    private suspend fun startCatch() {
        withContext(Dispatchers.Main) {
            BaseApp.instance.realContext.toast("start capture")
            LogUtils.level = 2
            ServiceCreatorHelper.getServiceCreator().getLoggingInterceptor()?.setLevel(HttpLoggingInterceptor.Level.BODY)
            logExporting = true
            withContext(Dispatchers.IO) {
                try {
                    // The name holds the start time in milliseconds, giving
                    // community_log_<millis>.txt.
                    logFile = File(BaseApp.instance.realApplication.cacheDir, "community_log_" + System.currentTimeMillis() + ".txt")
                    exportLogcat(logFile!!)
                } catch (e: Exception) {
                    LogUtils.e(LOG_TAG, null, e)
                }
            }
        }
    }

    /**
     * Clears the flag first so the export loop can stop, then waits in IO before copying or
     * reporting the file.
     */
    private suspend fun stopCatch() {
        withContext(Dispatchers.Main) {
            BaseApp.instance.realContext.toast("stop capture")
            logExporting = false
            LogUtils.level = 5
            ServiceCreatorHelper.getServiceCreator().getLoggingInterceptor()?.setLevel(HttpLoggingInterceptor.Level.NONE)
            withContext(Dispatchers.IO) {
                try {
                    // Leaves one second for exportLogcat to see the cleared flag and close the
                    // file before it is used.
                    delay(1000L)
                    logFile?.let { file ->
                        // 复制文件到公共目录 Downloads
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            FileIOUtils.copyFileToPublicFolder(
                                BaseApp.instance.realApplication,
                                file,
                                file.name
                            )
                            withContext(Dispatchers.Main) {
                                // The path shown here is a fixed string built from the file name.
                                BaseApp.instance.realContext.toast("log path:" + "/sdcard/download/" + file.name,
                                    Toast.LENGTH_LONG
                                )
                            }
                        } else {
                            // Below Q the file stays in the app cache, so its absolute cache path
                            // is shown instead.
                            withContext(Dispatchers.Main) {
                                BaseApp.instance.realContext.toast("log path:" + logFile?.absolutePath,
                                    Toast.LENGTH_LONG
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(LOG_TAG, null, e)
                }
            }
        }
    }

    /**
     * Each call launches a new coroutine; the start coroutine is still suspended, so a second call
     * sees the flag set and stops the capture.
     */
    fun toggle() {
        BaseApp.instance.mainScope.launch {
            if (logExporting) {
                stopCatch()
            } else {
                startCatch()
            }
        }
    }
}
