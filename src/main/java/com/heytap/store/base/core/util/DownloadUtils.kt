/*
 * Starts okdownload downloads for a url and, on the single-url path, reports the outcome and puts
 * the finished file in the shared Downloads collection. Each downloadFile overload first drops
 * urls whose host starts with "oxygenos". On R and later it runs the task inside doAsync at once.
 * Below R it first asks for storage permission through the current ComponentActivity. A refusal
 * ends in a toast and a settings jump, or in listener.taskEnd with ERROR. The single-url path uses
 * downloadListener, which on success calls onTaskEnd; on Q and later that copies the cached file
 * through moveUriToExternalDownloadDir.
 */
package com.heytap.store.base.core.util

import androidx.activity.ComponentActivity
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.CookieManager
import android.widget.Toast
import com.heytap.store.base.core.R
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datareport.helper.ReportDownLoadHelper
import com.heytap.store.platform.permission.requestStoragePermissions
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GotoSettingsUtil
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.platform.tools.UriUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File

object DownloadUtils {

    /**
     * Header name used only by the getDownloadTask overload with a path parameter, which copies
     * the WebView cookies into the request.
     */
    private const val COOKIE: String = "cookie"

    /**
     * The start report is sent only after the host check passes, so a skipped url leaves no report
     * at all.
     */
    fun downloadFile(url: String) {
        val host = Uri.parse(url).host
        // Skip downloads whose host starts with "oxygenos"
        if (host?.startsWith("oxygenos") == true) {
            return
        }
        ReportDownLoadHelper.reportDownLoadStart(url)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                getDownloadTask(url).execute(downloadListener)
            }
            return
        }
        // When no ComponentActivity is current, the let body is skipped: no task starts and no
        // failure report follows the start report already sent.
        ActivityHelper.currentActivity<ComponentActivity>()?.let { activity ->
            activity.requestStoragePermissions {
                if (it) {
                    doAsync {
                        getDownloadTask(url).execute(downloadListener)
                    }
                } else {
                    ToastUtils.show(R.string.str_need_storeage_permission)
                    //拒绝后，弹窗，去设置页面开启权限
                    GotoSettingsUtil.goIntentSetting(activity)
                    // The failure reason sent to the report is the same string the toast shows.
                    ReportDownLoadHelper.reportDownLoadFailed(
                        url,
                        ResourcesUtils.getString(R.string.str_need_storeage_permission)
                    )
                }
            }
        }
    }

    /**
     * Unlike the overload with a path parameter, this one adds no cookie header; the file goes to
     * the app cache dir under fileName.
     */
    fun getDownloadTask(url: String, fileName: String): DownloadTask {
        return DownloadTask.Builder(url, getDownloadCachePath(), fileName).setPassIfAlreadyCompleted(true).build()
    }

    /**
     * getExternalStoragePublicDirectory gives the shared Downloads folder, which the
     * listener-taking downloadFile writes into.
     */
    fun getDownloadTaskForDirectoryDownloads(url: String, fileName: String): DownloadTask {
        val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        return DownloadTask.Builder(url, downloadPath, fileName).setPassIfAlreadyCompleted(true).build()
    }

    /**
     * A call with only a url resolves here: path defaults to the cache dir, and a null fileName
     * leaves the file name to okdownload.
     */
    fun getDownloadTask(url: String, path: String = getDownloadCachePath(), fileName: String? = null): DownloadTask {
        val builder = DownloadTask.Builder(url, path, fileName).setPassIfAlreadyCompleted(true)
        // The WebView cookies for this url are forwarded, so a download behind a web login carries
        // the same session; a url with no cookies gets no header (the HTTP client takes no null value).
        CookieManager.getInstance().getCookie(url)?.let { builder.addHeader(COOKIE, it) }
        return builder.build()
    }

    /**
     * This overload writes into the cachePath the caller passes, not into the Downloads folder.
     */
    fun getDownloadTaskForDirectoryDownloads(url: String, fileName: String, cachePath: String): DownloadTask {
        return DownloadTask.Builder(url, cachePath, fileName).setPassIfAlreadyCompleted(true).build()
    }

    /**
     * Downloads into the public Downloads directory.
     */
    fun downloadFile(url: String, fileName: String, listener: DownloadListener2) {
        // Unlike the single-url overload, this one sends no ReportDownLoadHelper events and shows
        // no toast; the caller's listener handles every outcome.
        val host = Uri.parse(url).host
        // Skip downloads whose host starts with "oxygenos"
        if (host?.startsWith("oxygenos") == true) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                getDownloadTaskForDirectoryDownloads(url, fileName).execute(listener)
            }
            return
        }
        ActivityHelper.currentActivity<ComponentActivity>()
            ?.requestStoragePermissions {
                if (it) {
                    doAsync {
                        getDownloadTaskForDirectoryDownloads(url, fileName).execute(listener)
                    }
                } else {
                    // On refusal the listener gets a task that never ran, ended with ERROR, so
                    // callers can treat a denial like a failed download.
                    val downloadTask = getDownloadTaskForDirectoryDownloads(url, fileName)
                    listener.taskEnd(downloadTask, EndCause.ERROR, Exception("denial storage permissions"))
                }
            }
    }

    /**
     * Downloads into the given directory.
     */
    fun downloadFile(url: String, fileName: String, cachePath: String, listener: DownloadListener2) {
        val host = Uri.parse(url).host
        // Skip downloads whose host starts with "oxygenos"
        if (host?.startsWith("oxygenos") == true) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                getDownloadTaskForDirectoryDownloads(url, fileName, cachePath).execute(listener)
            }
            return
        }
        ActivityHelper.currentActivity<ComponentActivity>()
            ?.requestStoragePermissions {
                if (it) {
                    doAsync {
                        getDownloadTaskForDirectoryDownloads(url, fileName, cachePath).execute(listener)
                    }
                } else {
                    val downloadTask = getDownloadTaskForDirectoryDownloads(url, fileName, cachePath)
                    listener.taskEnd(downloadTask, EndCause.ERROR, Exception("denial storage permissions"))
                }
            }
    }

    /**
     * The getter builds a new stateless listener object on each read, so every task started by
     * downloadFile gets its own instance.
     */
    private val downloadListener: DownloadListener2
        get() = object : DownloadListener2() {
            override fun taskStart(task: DownloadTask) {
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                // Only COMPLETED counts as success; any other cause, such as CANCELED or ERROR,
                // shows the toast and is reported with realCause's message, or with the cause name
                // when realCause is null.
                if (cause === EndCause.COMPLETED) {
                    ReportDownLoadHelper.reportDownLoadSuccess(task.url)
                    onTaskEnd(task)
                } else {
                    ToastUtils.show(ResourcesUtils.getString(R.string.download_failed))
                    ReportDownLoadHelper.reportDownLoadFailed(task.url, realCause?.message ?: cause.toString())
                    if (realCause != null) {
                        LogUtils.e("download error: " + realCause.message)
                    }
                }
            }
        }

    /**
     * On Q and later the cached file is copied into a new Downloads entry, and the toast shows the
     * path UriUtils resolves for that entry; earlier versions toast the task's own file path
     * unchanged.
     */
    private fun onTaskEnd(task: DownloadTask) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            doAsync {
                val activity = ActivityHelper.currentActivity<ComponentActivity>()
                // With no current ComponentActivity or no file, nothing is copied and no toast
                // appears, although success was already reported.
                if (activity == null || task.file == null) {
                    return@doAsync
                }
                val uri = UriUtils.file2Uri(task.file!!)
                // A null task filename becomes an empty DISPLAY_NAME.
                moveUriToExternalDownloadDir(activity, uri!!, task.filename ?: "") { file ->
                    // the callback runs on the worker thread, so the toast is posted to the main thread
                    Handler(Looper.getMainLooper()).post {
                        ToastUtils.show(ResourcesUtils.getString(R.string.download_success) + " " + file.absolutePath, Toast.LENGTH_LONG)
                    }
                }
            }
        } else {
            if (task.file == null) {
                return
            }
            ToastUtils.show(ResourcesUtils.getString(R.string.download_success) + " " + task.file!!.absolutePath, Toast.LENGTH_LONG)
        }
    }

    /**
     * Default directory for getDownloadTask: the app-private cache dir of ContextGetterUtils.app.
     */
    fun getDownloadCachePath(): String = ContextGetterUtils.app.cacheDir.absolutePath

    /**
     * Copies the content at uri into a new MediaStore.Downloads row under the Downloads relative
     * path. It then passes the File that UriUtils maps the new row to into callback, before the
     * output stream closes. Any exception is only printed, so on failure the callback is simply
     * not called.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun moveUriToExternalDownloadDir(context: Context, uri: Uri, fileName: String, callback: (File) -> Unit) {
        val cr = context.contentResolver
        try {
            //open the source uri for reading
            val oInputStream = cr.openInputStream(uri)
            val iFileIS = BufferedInputStream(oInputStream)
            val fileDetails = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            // insert returns null when no row is made; then nothing is written, callback is not
            // called, and only the input stream is closed.
            val fUri = cr.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileDetails)
            fUri?.let {
                //open the new download entry for writing
                val oFile = cr.openOutputStream(fUri)
                oFile?.run {
                    val oFileOS = BufferedOutputStream(oFile)
                    val inBuffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, so the loop copies chunks of at most 1024
                    // bytes; for example, a 2500-byte file is typically read as 1024, 1024 and
                    // 452, and then -1 ends the loop.
                    while (iFileIS.read(inBuffer).also { len = it } >= 0) {
                        oFileOS.write(inBuffer, 0, len)
                        oFileOS.flush()
                    }
                    UriUtils.uri2File(fUri)?.let {
                        callback(it)
                    }
                    oFileOS.close()
                }
            }
            iFileIS.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
