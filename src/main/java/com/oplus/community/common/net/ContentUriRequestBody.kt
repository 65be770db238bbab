/*
 * Uploads the bytes behind a content or file URI as an OkHttp request body. The length is found
 * once, lazily, through the Uri.contentLength extension. That extension tries the asset file
 * descriptor first, then the MediaStore size column for content URIs, then the file size for file
 * URIs. writeTo copies the stream in 8192-byte reads. When a callback is given, it reports a
 * progress fraction after each read.
 */
package com.oplus.community.common.net

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.oplus.community.logger.LogUtils
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

/**
 * RequestBody that streams the content of a URI, optionally reporting upload progress.
 */
class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri,
    private val contentType: MediaType? = null,
    private val callback: (suspend (Double) -> Unit)? = null,
) : RequestBody() {
    /**
     * Computed on first use and cached, so contentLength() and the progress math in writeTo share
     * one lookup.
     */
    private val mContentLength by lazy {
        contentUri.contentLength(contentResolver)
    }

    override fun contentLength(): Long {
        val contentLength = mContentLength
        // The value -1 is logged but still returned, which OkHttp treats as an unknown length.
        if (contentLength == -1L) {
            LogUtils.e(TAG, "Content length is -1.")
        }
        return contentLength
    }

    override fun contentType(): MediaType? {
        // An explicit contentType wins; otherwise the resolver's MIME type is parsed, and an
        // absent or unparsable type gives null.
        return contentType ?: contentResolver.getType(contentUri)?.toMediaTypeOrNull()
    }

    override fun isOneShot(): Boolean {
        return super.isOneShot()
    }

    @SuppressLint("Recycle")
    override fun writeTo(sink: BufferedSink) {
        // runBlocking lets the suspend callback run inside the blocking writeTo, so the writing
        // thread waits for each progress call.
        runBlocking {
            // If the resolver returns no stream, nothing is written and no progress is reported.
            contentResolver.openInputStream(contentUri)?.let {
                val source = it.source()
                source.use { source1 ->
                    val buffer = Buffer()
                    var uploaded = 0L
                    while (true) {
                        // Reads at most BUFFER_SIZE bytes into buffer; sink.write then moves
                        // exactly those bytes out, leaving buffer empty for the next pass.
                        val read = source1.read(buffer, BUFFER_SIZE)
                        if (read == -1L) {
                            break
                        }
                        sink.write(buffer, read)
                        uploaded += read

                        if (callback != null) {
                            // With an unknown length, each read reports 0.0 instead of dividing by
                            // -1.
                            val progress = if (mContentLength == -1L) {
                                0.0
                            } else {
                                // Capped at 1.0 if more bytes arrive than measured: 12288 of 8192
                                // would give 1.5, while 4096 of 8192 gives 0.5.
                                minOf(uploaded.toDouble() / mContentLength, 1.0)
                            }
                            callback.invoke(progress)
                        }
                    }
                }
            }
        }
    }

    private companion object {
        private const val BUFFER_SIZE = 8192L
        private const val TAG = "ContentUriRequestBody"
    }
}

/**
 * Returns the length of the content behind this URI, or -1 if it cannot be determined.
 */
fun Uri.contentLength(contentResolver: ContentResolver): Long {
    // A missing file yields null, and a descriptor length of -1 is dropped, so both fall through
    // to the scheme-based fallbacks.
    return try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        null
    }?.use {
        it.length
    }?.takeIf { it != -1L } ?: run {
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // Queries only the SIZE column; a null cursor, a missing column or a failed read
                // each give -1.
                contentResolver.query(this, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)?.use { cursor ->
                    cursor.getColumnIndex(MediaStore.MediaColumns.SIZE).let { index ->
                        if (index != -1) {
                            // The first row is read, and any exception from getLong becomes -1.
                            cursor.moveToFirst()
                            try {
                                cursor.getLong(index)
                            } catch (_: Throwable) {
                                -1L
                            }
                        } else -1L
                    }
                } ?: -1L
            }
            ContentResolver.SCHEME_FILE -> {
                // File.length() returns 0 for a missing file, so this branch gives -1 only when
                // the path is null.
                path?.let { File(it).length() } ?: -1L
            }
            else -> -1L
        }
    }
}
