/*
 * Reads EXIF metadata from a content URI, logging and returning null whenever the stream can't be
 * opened or parsed.
 */
package com.oplus.microfiche.compressor.engine

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.oplus.community.logger.LogUtils
import java.io.InputStream

private const val TAG = "Compressor.Engine_Utils"

fun loadExifInterface(context: Context, uri: Uri): ExifInterface? {
    val source: InputStream = try {
        // A null stream from the resolver returns null without logging.
        context.contentResolver.openInputStream(uri) ?: return null
    } catch (e: Exception) {
        LogUtils.e(TAG, "Load exif data from uri error.", e)
        return null
    }

    return try {
        // use closes the stream even when parsing throws.
        source.use {
            ExifInterface(it)
        }
    } catch (e: Exception) {
        LogUtils.e(TAG, "Load exif data from uri error.", e)
        null
    }
}
