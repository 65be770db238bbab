/*
 * Downloads a sticker pack archive into the app's sticker cache folder and checks it against the
 * expected SHA-256. downloadTo lets the DownloadInfo lambda register listeners, streams the body
 * to a file named by cacheName on the IO dispatcher, and reports progress, failure or success on
 * the main dispatcher.
 */
package com.oplus.community.sticker.download

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.CommonApiException
import com.oplus.community.resources.R
import com.oplus.community.sticker.core.util.cacheName
import com.oplus.community.sticker.repository.StickerRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

class DownloadTask(private val downloadInfo: DownloadInfo) {
    companion object {
        private const val TAG = "Sticker-DownloadTask"
        private const val STICKER_DISK_CACHE_FOLDER = "sticker_disk_cache"
        /**
         * Bytes per read; progress is reported once for each chunk read.
         */
        private const val BUFFER_SIZE = 8_192L
    }

    private val mStickerCacheDir =
        File(BaseApp.instance.realApplication.cacheDir, STICKER_DISK_CACHE_FOLDER)

    /**
     * Case-insensitive, so an expected hash given in uppercase still matches the lowercase hex
     * that okio produces.
     */
    private fun verify(sha256: String) = sha256.equals(downloadInfo.sha256, ignoreCase = true)

    suspend fun downloadTo(repository: StickerRepository): Unit = withContext(Dispatchers.IO) {
        val callback = DownloadCallback()
        // A new callback is built per call, so listeners registered by the lambda apply only to
        // this download.
        downloadInfo.callback.invoke(callback)

        var file: File? = null

        runCatching {
            // An unsuccessful response has no body; its HTTP code and message are reported as the
            // failure.
            val body = repository.downloadFile(downloadInfo.url).let { response ->
                response.body() ?: throw CommonApiException(code = response.code(), errMsg = response.message())
            }
            val size = body.contentLength()
            mStickerCacheDir.mkdirs()
            // The same id, version and hash always give the same name, so a repeated download
            // overwrites the earlier file.
            val target = File(mStickerCacheDir, downloadInfo.cacheName)
            file = target
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE.toInt())
                    var bytesCopied = 0L
                    var read = input.read(buffer)
                    while (read >= 0) {
                        output.write(buffer, 0, read)
                        bytesCopied += read
                        // Progress is the fraction copied: one 8192-byte read of a 20480-byte body
                        // gives 0.4. A throwing listener ends the copy and is reported as a
                        // failure.
                        withContext(Dispatchers.Main) {
                            // A negative size means the content length is unknown
                            callback.setProgress(if (size < 0) Double.NaN else bytesCopied.toDouble() / size)
                        }
                        read = input.read(buffer)
                    }
                }
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                callback.setOnFailure(it)
            }
        }.onSuccess {
            // Only reached after the copy completed, so file is set; the whole file is read into
            // memory to hash it.
            val sha256 = file!!.readBytes().toByteString().sha256().hex()
            if (verify(sha256)) {
                withContext(Dispatchers.Main) {
                    callback.setOnSuccess(file!!)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.setOnFailure(
                        CommonApiException(
                            errMsg = BaseApp.instance.getNormalString(R.string.nova_community_verification_failed)
                        )
                    )
                }
            }
        }
    }
}
