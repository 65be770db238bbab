/*
 * Caches motion-photo video on disk under a content hash and hands out read-only file descriptors
 * to it. getTranscodeVideoFD decodes, then hashes the source stream to get a cache name. It
 * returns the existing cached file if there is one; otherwise it transcodes the video and writes
 * it through cacheFileFD. All files live under externalCacheDir/motion_videos. clearCacheForLive
 * removes that directory and oplus_live, either on request or when the last activity is destroyed.
 */
package com.oplus.community.motion.view.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.system.Os
import android.system.OsConstants
import androidx.annotation.WorkerThread
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecodeImpl
import java.io.File
import java.io.FileDescriptor
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.HashingSource
import okio.blackholeSink
import okio.buffer
import okio.source

/**
 * Created-minus-destroyed activity count, shared by every callback that autoCleanLiveCache
 * registers.
 */
private var activityCount = 0

/**
 * Automatically clears the live cache once the last activity is destroyed.
 */
fun Application.autoCleanLiveCache() {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityCount--
            if (activityCount == 0) {
                clearCacheForLive(this@autoCleanLiveCache)
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    })
}

suspend fun InputStream.cacheFileFD(context: Context, fileName: String): FileDescriptor =
    withContext(Dispatchers.IO) {
        val file = getTempCacheFile(context, fileName)
        // The copy is written to "<fileName>.tmp" and only renamed to fileName after the whole
        // stream is copied, so a file under the final name was fully written; calculateFileNameBy
        // relies on this when it reuses an existing file.
        val tempFile = getTempCacheFile(context, "$fileName.tmp")
        // use closes the receiver stream once the copy finishes.
        this@cacheFileFD.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        tempFile.renameTo(file)
        // The descriptor is opened on its own, not through a stream, so the caller owns it and
        // closes it.
        return@withContext Os.open(file.path, OsConstants.O_RDONLY, 0)
    }

private fun getFileNameWithHash(hash: String): String {
    return "$hash.motion"
}

private fun getTempCacheFile(context: Context, fileName: String): File {
    // mkdirs runs on every lookup, so the directory exists before any write.
    val dir = File(context.externalCacheDir, "motion_videos").apply { mkdirs() }
    return File(dir, fileName)
}

fun clearCacheForLive(context: Context) {
    val motionVideos = File(context.externalCacheDir, "motion_videos")
    motionVideos.deleteRecursively()

    val oplusLive = File(context.externalCacheDir, "oplus_live")
    oplusLive.deleteRecursively()
}

private suspend fun calculateFileNameBy(
    context: Context,
    inputStream: InputStream
): Pair<String, FileDescriptor?> = withContext(Dispatchers.IO) {
    // The whole stream is pulled through a SHA-256 source into a blackhole, so the input is
    // consumed and only its digest remains, giving a name like "<hex>.motion".
    val digestSource = HashingSource.sha256(inputStream.source())
    digestSource.buffer().readAll(blackholeSink())
    val name = getFileNameWithHash(digestSource.hash.hex())
    val file = getTempCacheFile(context, name)
    // An existing file under that name means this content was cached earlier, so a fresh read-only
    // descriptor is returned and transcoding can be skipped; otherwise the descriptor is null.
    val fd = if (file.exists()) Os.open(file.path, OsConstants.O_RDONLY, 0) else null
    return@withContext name to fd
}

@WorkerThread
fun AndroidOliveDecode.Companion.cleanCache(context: Context) {
    return clearCacheForLive(context)
}

suspend fun AndroidOliveDecode.getTranscodeVideoFD(
    context: Context,
    generateInputStreamCallback: (() -> InputStream)? = null
): FileDescriptor? {
    // The support patch must come before decode(), and decode() before the streams are read.
    handleReflectMotionPhoto(this)
    decode()
    // The decoder's original stream is preferred and the callback is used only when it is null; if
    // neither gives a stream, the result is null, and use closes whichever stream was hashed.
    return (getOriginalStream() ?: generateInputStreamCallback?.invoke())?.use { stream ->
        val result = calculateFileNameBy(context, stream)
        // On a cache miss the transcoded stream is written under the hash name; a null transcoded
        // stream makes the whole result null.
        return@use result.second ?: run {
            getTranscodeVideoStream(false)?.let {
                it.cacheFileFD(context, result.first)
            }
        }
    }
}

/**
 * When the decoder is not reported as supported, reflectively sets its 'c' field to true
 * so that the motion photo can still be decoded.
 */
private fun handleReflectMotionPhoto(androidOliveDecode: AndroidOliveDecode) {
    // Any reflection exception is swallowed and the decoder is left as it was.
    try {
        val isSupport = (androidOliveDecode as? AndroidOliveDecodeImpl)?.isDeviceSupported()
        if (isSupport != true) {
            val filed = androidOliveDecode::class.java.getField("c")
            filed.isAccessible = true
            filed.set(androidOliveDecode, lazyOf(true))
        }
    } catch (e: Exception) {
        // Reflection failures are ignored.
    }
}
