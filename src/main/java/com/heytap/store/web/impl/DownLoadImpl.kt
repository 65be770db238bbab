/*
 * Downloads an offline package zip with OkDownload. download checks the PackageInfo fields, builds
 * the URL from domain, path and filename, asks FileUtils for the target directory, and enqueues a
 * task from a coroutine on the IO dispatcher. The call returns at once, and the caller learns the
 * outcome only through DownloadCallback's onSuccess or onFailure. The file name on disk comes from
 * processFileName applied to pkgId, and the listener's other events only write debug logs.
 */
package com.heytap.store.web.impl

import android.content.Context
import android.text.TextUtils
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.iInterface.Downloader
import com.heytap.store.web.listener.DownloadCallback
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.MimeTypeMapUtils
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownLoadImpl(var context: Context) : Downloader {

    /**
     * 获取 linux 文件名，带上文件后缀
     */
    private fun processFileName(url: String, fileName: String?): String {
        val type = MimeTypeMapUtils.getType(url)
        // With no fileName, the name is the current millisecond time followed by whatever
        // MimeTypeMapUtils.getType returns for the url, so each such download gets a fresh name. A
        // non-empty fileName is kept as is only when it contains a dot.
        return if (TextUtils.isEmpty(fileName)) {
            System.currentTimeMillis().toString() + type
        } else {
            if (!(fileName?.contains(".") == true)) {
                ""
            } else {
                fileName
            }
        }
    }

    override fun download(packageInfo: PackageInfo?, callback: DownloadCallback?) {
        // A null package or any empty URL part fails at once with an empty message, before any
        // coroutine or task is created.
        if (packageInfo == null) {
            callback?.onFailure("")
            return
        }

        if (packageInfo.domain.isNullOrEmpty() || packageInfo.path.isNullOrEmpty() || packageInfo.filename.isNullOrEmpty()) {
            callback?.onFailure("")
            return
        }
        // A slash is inserted only between path and filename, so domain "D", path "/p" and
        // filename "f.zip" give "D/p/f.zip". A path that already ends in a slash gives a double
        // slash.
        val url = packageInfo.domain + packageInfo.path + "/" + packageInfo.filename
        //下载本地路径
        val downloadPath = FileUtils.getPackageDownloadPath(context, packageInfo)
        CoroutineScope(Dispatchers.IO).launch {
            // setPassIfAlreadyCompleted(true) lets OkDownload end the task as completed without
            // fetching again when the same file is already fully present, so repeated calls for
            // one package reuse that file.
            val downloadTask = DownloadTask
                .Builder(
                    url,
                    downloadPath,
                    processFileName(url, packageInfo.pkgId)
                )
                .setPassIfAlreadyCompleted(true)
                .build()
            // enqueue runs the task asynchronously, so the coroutine finishes right after
            // scheduling it and results arrive only through the listener.
            downloadTask.enqueue((object : DownloadListener {
                // The connection, breakpoint and fetch events below only log their names and never
                // reach the caller's callback.
                override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    OfflinePkgLogUtils.d("connectEnd")
                }

                override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    OfflinePkgLogUtils.d("connectStart")
                }

                override fun connectTrialEnd(
                    task: DownloadTask,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    OfflinePkgLogUtils.d("connectTrialEnd")
                }

                override fun connectTrialStart(
                    task: DownloadTask,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    OfflinePkgLogUtils.d("connectTrialStart")
                }

                override fun downloadFromBeginning(
                    task: DownloadTask,
                    info: BreakpointInfo,
                    cause: ResumeFailedCause
                ) {
                    OfflinePkgLogUtils.d("downloadFromBeginning")
                }

                override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                    OfflinePkgLogUtils.d("downloadFromBreakpoint")
                }

                override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    OfflinePkgLogUtils.d("fetchEnd")
                }

                override fun fetchProgress(
                    task: DownloadTask,
                    blockIndex: Int,
                    increaseBytes: Long
                ) {
                    OfflinePkgLogUtils.d("fetchProgress")
                }

                override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    OfflinePkgLogUtils.d("fetchStart")
                }

                // taskEnd is the only listener event that reaches the callback. COMPLETED yields
                // the file's absolute path, or an empty string if the task has no file. Any other
                // cause, such as an error or a cancel, yields realCause's message, or an empty
                // string when there is none.
                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    if (cause == EndCause.COMPLETED) {
                        callback?.onSuccess(task.file?.absolutePath ?: "")
                    } else {
                        callback?.onFailure(realCause?.message ?: "")
                    }
                }

                override fun taskStart(task: DownloadTask) {
                    OfflinePkgLogUtils.d("taskStart")
                }
            }))
        }
    }
}
