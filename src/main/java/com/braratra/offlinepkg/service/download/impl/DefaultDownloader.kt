/*
 * Fetches a URL with a blocking OkHttp call and streams the body into the target file. The
 * callback is called once: with one of three failure codes, or with the written file.
 */
package com.braratra.offlinepkg.service.download.impl

import com.braratra.offlinepkg.constant.StatusCode
import com.braratra.offlinepkg.service.download.IDownloadCallback
import com.braratra.offlinepkg.service.download.IDownloader
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file with OkHttp into the target path on the calling thread.
 */
class DefaultDownloader : IDownloader {
    private val client by lazy { OkHttpClient() }

    override fun download(url: String, targetPath: String, callback: IDownloadCallback) {
        val target = File(targetPath)
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body fails before the file is touched.
                if (!response.isSuccessful || body == null) {
                    callback.onDownloadFail(StatusCode.ERROR_DOWNLOAD_RESPONSE_FAIL, "http ${response.code}", null)
                    return
                }
                try {
                    target.parentFile?.mkdirs()
                    // Any IOException here, from reading the body or from writing the file, counts
                    // as a save failure.
                    target.outputStream().use { body.byteStream().copyTo(it) }
                } catch (e: IOException) {
                    callback.onDownloadFail(StatusCode.ERROR_DOWNLOAD_SAVE_FILE_FAIL, StatusCode.ERROR_SAVE_FILE_FAILED_TIPS, e)
                    return
                }
            }
        } catch (e: IOException) {
            callback.onDownloadFail(StatusCode.ERROR_DOWNLOAD_HTTP_IO_EXCEPTION, StatusCode.ERROR_DOWNLOAD_FAILED_TIPS, e)
            return
        }
        // Sits outside the try, so an exception thrown by the callback isn't reported as a
        // download failure.
        callback.onDownloadSuccess(target)
    }
}
