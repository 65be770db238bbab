package com.oplus.community.screens.util

import com.google.gson.reflect.TypeToken
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils
import com.oplus.community.screens.Constants
import com.oplus.community.screens.entity.SplashInfo
import com.oplus.community.screens.repository.DefaultSplashRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.HashingSource
import okio.buffer
import okio.sink

/**
 * Manager class for splash image.
 */
object SplashManager {

    private const val TAG = "SplashManager"

    private const val KEY_SPLASH_INFO = "key_splash_info"

    /**
     * Download and replace old splash image file.
     * The old files are deleted before the new file is downloaded.
     *
     * @param url Url of the new splash image
     */
    internal suspend fun replaceSplashImage(url: String): SplashInfo? {
        // Old images are cleared before downloading, so any failure here returns null and leaves
        // no cached splash image.
        try {
            // Delete old splash image files
            clearSplashImages()

            // Download the new splash image
            val dir = Constants.splashImageDir
            val splashInfo = startDownload(url, dir)
            // Store splash info
            DataStore.put(KEY_SPLASH_INFO, GsonUtils.toJson(splashInfo))
            return splashInfo
        } catch(e: Exception) {
            // Cache new splash image error
            LogUtils.e(TAG, "Downloading splash image error.", e)
            return null
        }
    }

    private suspend fun startDownload(splashImageUrl: String, path: File): SplashInfo? {
        return withContext(Dispatchers.IO) {
            val repo = DefaultSplashRepository()
            path.mkdirs()
            val tempFileName = "splash_"
            val tempFileSuffix = ".temp"
            // The temp file is created inside the target directory, so the rename below never
            // leaves that directory.
            val tempPath = File.createTempFile(tempFileName, tempFileSuffix, path)
            val response = repo.downloadFile(splashImageUrl)
            var resultSplashInfo: SplashInfo? = null
            val body = response.body()
            if (body != null) {
                // The SHA-256 is computed from the same bytes written to the temp file, so the
                // hash always matches the saved content.
                val hash: String? = HashingSource.sha256(body.source()).use { source ->
                    tempPath.sink().buffer().use { sink ->
                        // Save the temp file
                        val buffer = Buffer()
                        while (true) {
                            // Copies in chunks of up to 8192 bytes; read returns -1 at end of
                            // stream.
                            val read = source.read(buffer, 8192L)
                            if (read == -1L) break
                            sink.write(buffer, read)
                        }
                    }
                    // Read only after the loop has drained the source; its hex form names the
                    // final file.
                    source.hash.hex()
                }
                body.closeQuietly()
                if (hash != null) {
                    // The name is "splash_" plus the 64-character hex SHA-256, so identical images
                    // get the same name.
                    val fileName = "$tempFileName$hash"
                    val targetPath = File(path, fileName)
                    // Rename temp file name to hash, and then we can get the splash image by find the matched hash file
                    tempPath.renameTo(targetPath)
                    resultSplashInfo = SplashInfo(splashImageUrl, targetPath.absolutePath, hash)
                }
            }
            resultSplashInfo
        }
    }

    /**
     * If input url match to the url on disk, do nothing and return the splash info.
     * If input url doesn't match the url on disk, download the image and replace the old file.
     *
     * @param url Url of the new splash image
     */
    suspend fun cacheSplashImage(url: String): SplashInfo? = withContext(Dispatchers.IO) {
        // Check if the same image already existed
        val existSplashInfo = getSplashInfo()
        // Matches by URL only. With nothing stored the comparison is false, so a download starts.
        if (existSplashInfo?.url == url) {
            // The same image exists, do not need to do anything
            return@withContext existSplashInfo
        }
        // Start downloading the new image
        replaceSplashImage(url)
    }

    /**
     * Delete all the splash images and the relative folder.
     */
    suspend fun clearSplashImages() = withContext(Dispatchers.IO) {
        // The stored info is removed only when the directory exists.
        if (Constants.splashImageDir.exists()) {
            DataStore.removeString(KEY_SPLASH_INFO)
            Constants.splashImageDir.deleteRecursively()
        }
    }

    /**
     * Get the cached splash image file.
     */
    suspend fun getSplashImage(): File? = withContext(Dispatchers.IO) {
        getSplashInfo()?.let {
            val file = File(it.filePath)
            // The stored path may point to a file that is gone. In that case null is returned.
            if(file.exists()) {
                return@withContext file
            }
        }
        null
    }

    /**
     * Check if there is an available splash image
     */
    fun isShowSplashImage(): Boolean = getSplashInfo()?.let {
        val filePath = it.filePath
        // Only checks that a path is recorded. Unlike getSplashImage, it does not check that the
        // file exists.
        filePath?.isNotEmpty() ?: false
    } ?: false

    /**
     * Check if this image already cached
     */
    fun isSplashImageCached(url: String) = getSplashInfo()?.let { it.url == url } ?: false

    /**
     * Get splash info model
     */
    internal fun getSplashInfo(): SplashInfo? {
        val splashInfoJson = DataStore.get(KEY_SPLASH_INFO, "")
        // Any parse failure is logged and treated as no cached info.
        return try {
            val type = object : TypeToken<SplashInfo>() {}.type
            GsonUtils.gson.fromJson<SplashInfo>(splashInfoJson, type)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "Read splash info error.", e)
            null
        }
    }
}
