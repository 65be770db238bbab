/*
 * Saves files for the web layer in two ways: URL downloads handed to DownloadUtils with an
 * okdownload DownloadListener2 that forwards start, progress and end events to an optional
 * DownloadFileListener, and base64 or data-URL strings decoded and written into the public
 * Downloads directory. Both paths pass the requested name through processFileName, which appends
 * an extension guessed by substring matching when the name has no dot, or uses the current time in
 * milliseconds when it is empty. The base64 path asks for storage permission below Android 11,
 * then resolves the target file, rejects names that leave the Downloads directory, and writes the
 * decoded bytes inside doAsync. Callers learn the outcome only through the listener's success or
 * fail callbacks.
 */
package com.heytap.store.platform.web

import androidx.activity.ComponentActivity
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.DownloadUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.listener.DownloadFileListener
import com.heytap.store.platform.permission.requestStoragePermissions
import com.heytap.store.platform.tools.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

/**
 * Holds no fields, so calls share nothing except the listener objects passed in.
 */
object DownLoadManager {


        /**
         * Passes no cache path, leaving the target location to DownloadUtils; a null listener
         * means the download still runs and events are only logged.
         */
        fun downLoadFile(
                url: String,
                fileName: String,
                downloadFileListener: DownloadFileListener?
        )
        {
                //文件名处理
                val fileNameFinal = processFileName(url, fileName)
                //添加至  下载管理
                DownloadUtils.downloadFile(
                        url,
                        fileNameFinal,
                        object : DownloadListener2() {
                                override fun taskStart(task: DownloadTask) {
                                        LogUtils.d("下载开始")
                                        downloadFileListener?.startDownLoad()
                                }

                                override fun connectTrialEnd(
                                        task: DownloadTask,
                                        responseCode: Int,
                                        responseHeaderFields: MutableMap<String, MutableList<String>>
                                ) {
                                        LogUtils.d("连接试用结束" + responseCode)
                                }

                                override fun connectEnd(
                                        task: DownloadTask,
                                        blockIndex: Int,
                                        responseCode: Int,
                                        responseHeaderFields: MutableMap<String, MutableList<String>>
                                ) {
                                        LogUtils.d("连接结束" + responseCode)
                                }

                                override fun fetchProgress(
                                        task: DownloadTask,
                                        blockIndex: Int,
                                        increaseBytes: Long
                                ) {
                                        LogUtils.d("increaseBytes=" + increaseBytes + "  ||  blockIndex=" + blockIndex)
                                        // The forwarded value is the increment reported for one
                                        // block in this callback, so a listener wanting a total
                                        // must add the values across calls and blocks.
                                        downloadFileListener?.fetchProgress(blockIndex, increaseBytes)
                                }

                                override fun taskEnd(
                                        task: DownloadTask,
                                        cause: EndCause,
                                        realCause: Exception?
                                ) {
                                        // Every cause other than COMPLETED, such as a cancel or an
                                        // error, goes to fail.
                                        if (cause === EndCause.COMPLETED) {
                                                LogUtils.d("下载完成")
                                                // If the task reports no file, success is still
                                                // called, with an empty path string.
                                                downloadFileListener?.success(task.file?.absolutePath ?: "")
                                        } else {
                                                LogUtils.d("download error:" + realCause?.message)
                                                // realCause can be null for non-error ends, so the
                                                // message falls back to an empty string and the JSON
                                                // payload is always empty.
                                                downloadFileListener?.fail(JSONObject(),realCause?.message ?: "")
                                        }
                                }
                        })
        }


        /**
         * Same event handling as the overload above; the only difference is that cachePath is
         * forwarded to DownloadUtils.
         */
        fun downLoadFile(
                url: String,
                fileName: String,
                cachePath:String,
                downloadFileListener: DownloadFileListener?
        )
        {
                //文件名处理
                val fileNameFinal = processFileName(url, fileName)
                //添加至  下载管理
                DownloadUtils.downloadFile(
                        url,
                        fileNameFinal,
                        cachePath,
                        object : DownloadListener2() {
                                override fun taskStart(task: DownloadTask) {
                                        LogUtils.d("下载开始")
                                        downloadFileListener?.startDownLoad()
                                }

                                override fun connectTrialEnd(
                                        task: DownloadTask,
                                        responseCode: Int,
                                        responseHeaderFields: MutableMap<String, MutableList<String>>
                                ) {
                                        LogUtils.d("连接试用结束" + responseCode)
                                }

                                override fun connectEnd(
                                        task: DownloadTask,
                                        blockIndex: Int,
                                        responseCode: Int,
                                        responseHeaderFields: MutableMap<String, MutableList<String>>
                                ) {
                                        LogUtils.d("连接结束" + responseCode)
                                }

                                override fun fetchProgress(
                                        task: DownloadTask,
                                        blockIndex: Int,
                                        increaseBytes: Long
                                ) {
                                        LogUtils.d("increaseBytes=" + increaseBytes + "  ||  blockIndex=" + blockIndex)
                                        downloadFileListener?.fetchProgress(blockIndex, increaseBytes)
                                }

                                override fun taskEnd(
                                        task: DownloadTask,
                                        cause: EndCause,
                                        realCause: Exception?
                                ) {
                                        if (cause === EndCause.COMPLETED) {
                                                LogUtils.d("下载完成")
                                                downloadFileListener?.success(task.file?.absolutePath ?: "")
                                        } else {
                                                LogUtils.d("download error:" + realCause?.message)
                                                downloadFileListener?.fail(JSONObject(),realCause?.message ?: "")
                                        }
                                }
                        })
        }

        /**
         * With "data:application/pdf;base64,JVBE..." and fileName "report", split[0] is the
         * header, getType returns ".pdf", and the file becomes Downloads/report.pdf; without a
         * comma split[0] is the whole string, so the extension is guessed from the encoded text
         * itself.
         */
        internal fun convertToFileAndProcess(base64Data: String,fileName: String,downloadSuccessListener: DownloadFileListener?){

                val split = base64Data.split(",")

                val fileNameFinal = processFileName(split[0], fileName)

                val downloadDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                )
                // The leading slash is still joined under the parent, so "a.pdf" becomes
                // Downloads/a.pdf, while "../a.pdf" points above it and fails the check below.
                val filePath = File(
                        downloadDir.absolutePath, "/" + fileNameFinal
                )

                //文件必须位于下载目录内
                if (!isInsideDir(downloadDir, filePath)) {
                        // Rejection happens on the calling thread, before any bytes are decoded,
                        // and nothing is written.
                        downloadSuccessListener?.fail(JSONObject(), "invalid file name")
                        return
                }


                // The listener's success or fail is called from inside doAsync, not from the
                // caller's own call stack.
                doAsync {
                        saveFileToPath(base64Data,filePath,downloadSuccessListener)
                }

        }

        /**
         * Canonical paths resolve ".." segments and symbolic links before comparison.
         */
        private fun isInsideDir(baseDir: File, file: File): Boolean {
                return try {
                        val basePath = baseDir.canonicalPath
                        // Appending the separator makes a sibling such as ".../Download2" fail for
                        // base ".../Download", and also rejects the base directory itself.
                        file.canonicalPath.startsWith(basePath + File.separator)
                } catch (e: Exception) {
                        // Any error while resolving a path counts as outside, so the save is
                        // refused.
                        false
                }
        }

        /**
         * 根据mime获取 type扩展名
         */
        private fun getType(mimeType: String?): String {

                // Null or empty input yields no extension.
                if (TextUtils.isEmpty(mimeType)) {
                        return ""
                }


                // The first match in this order wins and the whole string is searched, so
                // "application/x-gzip" gives ".gz" because gzip is tested before zip, and a URL
                // containing "pdf" anywhere gets ".pdf".
                if (mimeType!!.contains("audio/mpeg")) {
                        return ".mp3"
                }else if (mimeType.contains("pdf")) {
                        return ".pdf"
                }else if (mimeType.contains("gif")) {
                        return ".gif"
                }else if (mimeType.contains("png")) {
                        return ".png"
                }else if (mimeType.contains("jpeg")) {
                        // Maps "image/jpeg" to the shorter ".jpg".
                        return ".jpg"
                }else if (mimeType.contains("word")) {
                        return ".doc"
                }else if (mimeType.contains("excel")) {
                        return ".xls"
                }else if (mimeType.contains("powerpoint")) {
                        return ".ppt"
                }else if (mimeType.contains("gzip")) {
                        return ".gz"
                }else if (mimeType.contains("zip")) {
                        return ".zip"
                }else if (mimeType.contains("bin")) {
                        return ".bin"
                }else if (mimeType.contains("rar")) {
                        return ".rar"
                }else if (mimeType.contains("x-7z-compressed")) {
                        return ".7z"
                }else if (mimeType.contains("txt")) {
                        return ".txt"
                }else if (mimeType.contains("dxf")) {
                        return ".dxf"
                }else if (mimeType.contains("webp")) {
                        return ".webp"
                }else if (mimeType.contains("bmp")) {
                        return ".bmp"
                }else if (mimeType.contains("mp4")) {
                        return ".mp4"
                }else if (mimeType.contains("csv")) {
                        return ".csv"
                }

                // Unmatched input gives no extension, so the name is used as given.
                return ""
        }

        /**
         * 处理文件名
         */
        private fun processFileName(url: String, fileName: String): String {

                // The url argument is either a download URL or, from convertToFileAndProcess, the
                // data-URL header before the comma.
                val type = getType(url)

                //文件名为空  则用 时间当成文件名
                if (TextUtils.isEmpty(fileName)) {
                        // An empty name with a PNG URL becomes the current epoch milliseconds
                        // followed by ".png".
                        return java.lang.Long.toString(System.currentTimeMillis()) + type
                } else {
                        //文件名中 不包含 "." 即没有指定文件名后缀 以 url中的后缀为主
                        return if (!fileName.contains(".")) {
                                // Any dot counts as an extension, so "v1.2" is kept unchanged
                                // while "photo" with a JPEG source becomes "photo.jpg".
                                fileName + type
                        } else
                                fileName
                }

        }

        /**
         * The caller must have already checked that filePath lies inside the allowed directory;
         * this method writes wherever it is pointed.
         */
        internal fun saveFileToPath(base64Data: String, filePath: File,downloadSuccessListener: DownloadFileListener?){
                var outputStream: FileOutputStream? = null
                //或者以逗号 将base64拆分成2端
                try {
                        //这个部分 用于判断是原生格式的vase64 还是含了 mime类型的base64
                        //如果是  data:image/png;base64, 类型相关 + base64 需要分开
                        //如果是  纯原生的base64 直接拿base64
                        var sendBase64 = if (base64Data.contains(",")) base64Data.split(",")[1] else base64Data
                        // Only the second comma segment is decoded; malformed base64 throws here
                        // and ends in the catch block before the file is opened.
                        var bytes = Base64.decode(sendBase64, Base64.DEFAULT)
                        // Append is false, so an existing file with the same name is overwritten.
                        outputStream = FileOutputStream(filePath, false)
                        outputStream.write(bytes)
                        outputStream.flush()

                        //文件保存成功回调
                        downloadSuccessListener?.success(filePath.absolutePath)


                } catch (e: Exception) {
                        // Any decode or I/O error is logged and reported through fail with its
                        // message, or an empty string when there is none.
                        LogUtils.d(e.message ?: "")
                        downloadSuccessListener?.fail(JSONObject(),e.message ?: "")
                } finally {
                        // outputStream is still null when decoding failed, so close is skipped in
                        // that case.
                        outputStream?.close();
                }


        }

        /**
         * Entry point for blob data: picks the permission path by API level, then delegates to
         * convertToFileAndProcess.
         */
        fun saveBase64FromBlobData(
                base64Data: String,
                fileName: String,
                downloadSuccessListener: DownloadFileListener?
        ) {
                //安卓11以上 无需 写sd卡权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //文件名处理
                        doAsync {
                                // From API 30 on, no storage permission is requested before
                                // writing.
                                convertToFileAndProcess(base64Data,fileName,downloadSuccessListener)
                        }
                } else {
                        // When currentActivity returns null the let block is skipped, so no
                        // permission request, write or callback happens.
                        ActivityHelper.currentActivity<ComponentActivity>()?.let {
                                // The lambda receives the user's decision; processing continues
                                // only when allowed is true.
                                it.requestStoragePermissions { allowed ->
                                        if (allowed) {
                                                //文件名处理
                                                doAsync {
                                                        // Runs the same processing as the API 30 branch,
                                                        // started only after permission is granted.
                                                        convertToFileAndProcess(
                                                                base64Data,
                                                                fileName,
                                                                downloadSuccessListener
                                                        )
                                                }
                                        } else {
                                                // Denied permission is reported through fail and
                                                // nothing is written.
                                                downloadSuccessListener?.fail(
                                                        JSONObject(),
                                                        "denial storage permissions"
                                                )
                                        }
                                }

                        }
                }

        }

}
