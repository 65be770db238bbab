/*
 * Produces a file descriptor for an Olive's video by caching the video in a live_videos directory
 * under the app's external cache. The cache name is the SHA-256 hex of the source stream plus
 * ".live", so identical sources reuse one file. getTranscodeVideoFD decodes, then hashes the
 * original stream or the fallback. It returns the cached file's descriptor if that file exists,
 * and otherwise writes the transcoded stream under that name.
 */
package com.oplus.community.olive.view.util

import android.content.Context
import android.system.Os
import android.system.OsConstants
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import com.oplus.gallery.olive_decoder_android.a_2
import java.io.File
import java.io.FileDescriptor
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.HashingSource
import okio.blackholeSink
import okio.buffer
import okio.source

private fun Context.getLiveVideoFile(fileName: String): File {
    val directory = File(externalCacheDir, "live_videos")
    directory.mkdirs()
    return File(directory, fileName)
}

private suspend fun calculateFileNameBy(
    context: Context,
    inputStream: InputStream,
): Pair<String, FileDescriptor?> {
    return withContext(Dispatchers.IO) {
        // Reads the whole stream into a discarding sink only to compute the hash, so the stream is
        // consumed afterwards.
        val source = HashingSource.sha256(inputStream.source())
        source.buffer().readAll(blackholeSink())
        val fileName = toLiveFileName(source.hash.hex())
        val file = context.getLiveVideoFile(fileName)
        val exists = file.exists()
        val fd = if (exists) Os.open(file.path, OsConstants.O_RDONLY, 0) else null
        fileName to fd
    }
}

suspend fun InputStream.cacheFileFD(
    context: Context,
    fileName: String,
): FileDescriptor {
    return withContext(Dispatchers.IO) {
        val file = context.getLiveVideoFile(fileName)
        // Writes to a .tmp sibling first and renames it afterwards, so the final name never holds
        // a partly copied file.
        val tempFile = context.getLiveVideoFile("$fileName.tmp")
        this@cacheFileFD.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        tempFile.renameTo(file)
        return@withContext Os.open(file.path, OsConstants.O_RDONLY, 0)
    }
}

private fun toLiveFileName(fileName: String): String {
    return "${fileName}.live"
}

// Sets the decoder's public field "c" to a lazy true value via reflection.
private fun AndroidOliveDecode.enableLazyDecode() {
    try {
        if (this is a_2 && b()) return
        javaClass.getField("c").apply {
            isAccessible = true
            set(this@enableLazyDecode, lazyOf(true))
        }
    } catch (e: Exception) {
    }
}

suspend fun AndroidOliveDecode.getTranscodeVideoFD(
    context: Context,
    otherInputStream: (() -> InputStream)?,
): FileDescriptor? {
    enableLazyDecode()
    decode()
    // Returns null when neither stream is available or the decoder yields no transcoded stream.
    // The use block closes the hashed stream afterwards.
    return (originalStream ?: otherInputStream?.invoke())?.use {
        val (fileName, fd) = calculateFileNameBy(context, it)
        if (fd != null) return@use fd
        getTranscodeVideoStream(false)?.cacheFileFD(context, fileName)
    }
}
