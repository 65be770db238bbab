/*
 * Downloads a video from a URL through the repository on the IO dispatcher and streams it into a
 * content URI made by MediaUtils. Progress, failure and success go to the optional callbacks in
 * downloadInfo, always on the Main dispatcher. Any exception in the block, including a missing
 * body, reaches onFailure; otherwise onSuccess receives the uri, which may be null.
 */
package com.oplus.community.data.download

import android.content.Context
import android.net.Uri
import com.oplus.community.common.entity.download.VideoDownloadInfo
import com.oplus.community.common.net.error.CommonApiException
import com.oplus.community.common.repository.GlobalRepository
import com.oplus.community.model.entity.util.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.closeQuietly

class VideoDownloadTask {
    suspend fun downloadTo(
        context: Context,
        downloadInfo: VideoDownloadInfo,
        repository: GlobalRepository,
    ) {
        withContext(Dispatchers.IO) {
            // Declared outside runCatching so that onSuccess can hand the created uri to the
            // callback.
            var uri: Uri? = null
            runCatching {
                val response = repository.downloadFile(downloadInfo.url)
                // A null body becomes a CommonApiException that carries the status code and error
                // text, so it reaches onFailure.
                val body = response.body()
                    ?: throw CommonApiException(response.code(), response.errorBody()?.string())
                val contentLength = body.contentLength()
                uri = MediaUtils.generateVideoUri(context, downloadInfo.name)
                uri?.let { context.contentResolver.openOutputStream(it) }?.use { os ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var lastProgress = 0
                        var progress = 0
                        var len = input.read(buffer)
                        // read returns -1 at end of stream, which ends the loop.
                        while (len >= 0) {
                            os.write(buffer, 0, len)
                            // The product is taken as a Long below, so it cannot overflow Int; for
                            // example, 4096 of 16384 bytes gives 409600 / 16384 = 25.
                            progress += len
                            len = input.read(buffer)
                            // percentage of the content written so far
                            val curProgress = (progress * 100L / contentLength).toInt()
                            // lastProgress only keeps the highest percentage seen, while the
                            // callback still runs once per chunk.
                            if ((curProgress - lastProgress) > 0) {
                                lastProgress = curProgress
                            }
                            downloadInfo.callback?.onProgressChanged?.let {
                                withContext(Dispatchers.Main) {
                                    it.invoke(curProgress.toDouble())
                                }
                            }
                        }
                    }
                }
                body.closeQuietly()
            }.onFailure {
                withContext(Dispatchers.Main) {
                    downloadInfo.callback?.onFailure?.invoke(it)
                }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    downloadInfo.callback?.onSuccess?.invoke(uri)
                }
            }
        }
    }

    companion object {
        private const val TAG = "VideoDownloadTask"
    }
}
