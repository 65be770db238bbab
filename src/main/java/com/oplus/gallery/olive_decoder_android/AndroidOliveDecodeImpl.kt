/*
 * Wraps a base live photo decoder so that each decoding call first checks whether the device has
 * the olive feature, and returns null or false when it does not. The feature check runs once per
 * instance. Video calls copy the decoder's video stream into a folder in the app's external cache.
 * getVideoStream uses that copy only as a probe, then deletes it and asks the decoder for a fresh
 * stream. getTranscodeVideoStream instead hands the copy to VideoFileUtil.convertVideo and falls
 * back to a fresh original stream when conversion gives nothing. cleanCacheFiles removes whatever
 * files are left in the folder.
 */
package com.oplus.gallery.olive_decoder_android

import android.content.Context
import android.util.Log
import com.oplus.gallery.olive_decoder.OLiveDecode
import com.oplus.gallery.olive_decoder.OLivePhoto
import java.io.File
import java.io.InputStream
import java.io.OutputStream

@Suppress("MethodNameCheck", "TooManyFunctions")
class AndroidOliveDecodeImpl constructor(private val context: Context, private val oliveDecode: OLiveDecode) :
    AndroidOliveDecode {

    /**
     * The feature query runs once per decoder instance and is then reused by every public call. It is the public
     * field `c` that MotionPhotoKt.handleReflectMotionPhoto replaces by reflection where the device lacks the feature.
     */
    @JvmField
    var c: Lazy<Boolean> = lazy { AndroidOliveDecode.isDeviceSupportOlive(context) }
    private val deviceSupported get() = c.value

    /**
     * Resolved once, and null when the context has no external cache directory; both video calls
     * then return null and cleanup does nothing. The path ends with a separator, so callers append
     * bare file names to it.
     */
    private val cacheDirPath by lazy {
        context.externalCacheDir?.let {
            "${it.absolutePath}${File.separator}${OLIVE_CACHE_DIR}${File.separator}"
        }
    }

    private fun getCachePath(): String? {
        return cacheDirPath
    }

    internal fun isDeviceSupported(): Boolean {
        return deviceSupported
    }

    /**
     * Deletes only regular files directly inside the cache folder; subfolders and their contents
     * are left in place.
     */
    override fun cleanCacheFiles() {
        if (getCachePath() == null) {
            Log.e(TAG, "[cleanLiveCacheFiles] path is null, no need to clean")
            return
        }
        val file = File(getCachePath())
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.forEach {
                if (it.isFile) {
                    it.delete()
                }
            }
        }
    }

    override fun decode(): OLivePhoto? {
        if (!isDeviceSupported()) {
            return null
        }
        return oliveDecode.decode()
    }

    @Deprecated("repeat interface", ReplaceWith("getVideoStream"))
    override fun exportVideo(outputStream: OutputStream): Boolean {
        if (!isDeviceSupported()) {
            return false
        }
        return oliveDecode.exportVideo(outputStream)
    }

    override fun extractCoverImage(targetFile: File): Boolean {
        if (!isDeviceSupported()) {
            return false
        }
        return oliveDecode.extractCoverImage(targetFile)
    }

    override fun extractOriginalImage(targetFile: File): Boolean {
        if (!isDeviceSupported()) {
            return false
        }
        return oliveDecode.extractOriginalImage(targetFile)
    }

    override fun getCoverStream(): InputStream? {
        if (!isDeviceSupported()) {
            return null
        }
        return oliveDecode.getCoverStream()
    }

    override fun getOriginalStream(): InputStream? {
        if (!isDeviceSupported()) {
            return null
        }
        return oliveDecode.getOriginalStream()
    }

    override fun getTranscodeVideoStream(forceTranscode: Boolean): InputStream? {
        if (!isDeviceSupported()) {
            return null
        }

        // saveStreamToFile closes this stream after copying it, which is why the fallback at the
        // end asks the decoder for a new one.
        val stream = oliveDecode.getVideoStream()
        if (stream == null) {
            Log.e(TAG, "[getTranscodeVideoStream] stream is null")
            return null
        }
        if (getCachePath() == null) {
            Log.e(TAG, "[getTranscodeVideoStream] cache path is null, can not save to cache dir")
            return null
        }

        // The name is unique only per millisecond. If two calls land on the same millisecond, the
        // file already exists, saveStreamToFile returns false, and the call falls back to the
        // original stream.
        val cacheFilePath = getCachePath() + "video_cache_" + System.currentTimeMillis()
        var outputStream: InputStream? = null
        // 执行缓存
        if (VideoFileUtil.saveStreamToFile(stream, File(cacheFilePath))) {
            val videoCacheInfo = VideoCacheInfo(context, cacheFilePath)
            // 转码
            outputStream = VideoFileUtil.convertVideo(videoCacheInfo, forceTranscode)
        }
        if (outputStream == null) {
            Log.e(TAG, "[getTranscodeVideoStream] video transcode failed, use default video")
        }
        // convertVideo returns null both on failure and when no conversion is needed, so in either
        // case the caller gets the untouched original stream.
        return outputStream ?: oliveDecode.getVideoStream()
    }

    override fun getVideoStream(): InputStream? {
        if (!isDeviceSupported()) {
            return null
        }

        val stream = oliveDecode.getVideoStream()
        if (stream == null) {
            Log.e(TAG, "[getTranscodeVideoStream] stream is null")
            return null
        }
        if (getCachePath() == null) {
            Log.e(TAG, "[getTranscodeVideoStream] cache path is null, can not save to cache dir")
            return null
        }

        // Here the cache file serves only to check the video; the stream the caller receives is
        // fetched from the decoder again afterwards.
        val cacheFilePath = getCachePath() + "video_cache_" + System.currentTimeMillis()
        val outputFile = File(cacheFilePath)
        // 执行缓存
        var checkIsValid = VideoFileUtil.saveStreamToFile(stream, outputFile)
        if (checkIsValid) {
           // The video counts as valid when the cached file is non-empty and MediaReader finds at
           // least one track in it.
           checkIsValid = VideoFileUtil.isVideoFileValid(context, cacheFilePath)
        }
        // The probe file is removed whether or not the check passed, so this call leaves nothing
        // in the cache.
        if (outputFile.exists()) {
            outputFile.delete()
        }
        return if (checkIsValid) {
            // 校验通过，重新获取原始视频流
            oliveDecode.getVideoStream()
        } else {
            null
        }
    }

    override fun isCoverChanged(): Boolean {
        if (!isDeviceSupported()) {
            return false
        }
        return oliveDecode.isCoverChanged()
    }

    override fun isLivePhoto(): Boolean {
        if (!isDeviceSupported()) {
            return false
        }
        return oliveDecode.isLivePhoto()
    }

    companion object {
        private const val TAG = "AndroidOliveDecodeImpl"
        private const val OLIVE_CACHE_DIR = "oplus_live"
    }
}
