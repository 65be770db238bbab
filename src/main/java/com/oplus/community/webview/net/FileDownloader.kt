/*
 * Streams a download from the repository into a temp file in the download directory while hashing
 * it with SHA-256, then keeps the file only if the digest equals the expected checksum. All work
 * runs on the IO dispatcher.
 */
package com.oplus.community.webview.net

import com.oplus.community.logger.LogUtils
import com.oplus.community.webview.cache.config.Constants
import com.oplus.community.webview.net.repository.WebViewCacheRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.HashingSource
import okio.buffer
import okio.sink

class FileDownloader(private val repository: WebViewCacheRepository) {

    private fun verifyFile(hex: String, tempFile: File, sha256: String): File? {
        // Okio's hex() is lowercase and this comparison is exact, so the expected checksum must be
        // lowercase hex.
        return if (sha256 == hex) {
            tempFile
        } else {
            LogUtils.e(TAG, "Verify H5 cache file error.")
            tempFile.delete()
            null
        }
    }

    suspend fun downloadFile(url: String, sha256: String): File? = withContext(Dispatchers.IO) {
        val tempFile = File.createTempFile("cache_", ".temp", Constants.downloadDir).also {
            it.parentFile?.mkdirs()
        }

        // A response without a body yields null.
        repository.downloadFile(url).body()?.let { body ->
            val hashingSource: HashingSource = HashingSource.sha256(body.source())
            // Hashing as the bytes pass means the file is never read a second time.
            val hex = hashingSource.use { source ->
                tempFile.sink().buffer().use { sink ->
                    val buffer = Buffer()
                    while (true) {
                        val read = source.read(buffer, BUFFER_SIZE)
                        if (read == -1L) {
                            break
                        }
                        sink.write(buffer, read)
                    }
                }
                // The digest is read only after the loop has drained the whole source.
                source.hash.hex()
            }.also {
                LogUtils.i(TAG, "Download H5 cache file finished.")
            }
            body.closeQuietly()

            // On a mismatch the temp file is deleted and null is returned.
            verifyFile(hex, tempFile, sha256)
        }
    }

    companion object {
        private const val TAG = "FileDownloader"
        private const val BUFFER_SIZE = 8192L
    }
}
