/*
 * file2Uri wraps a file in a FileProvider uri; uri2File and getFilePathFromURI go the other way,
 * returning a file: uri's own path or copying a content: uri's data into the cache folder.
 */
package com.heytap.store.platform.tools

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object UriUtils {
    fun file2Uri(file: File): Uri {
        val app = ContextGetterUtils.getApp()
        // The authority must match a FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(app, app.packageName + ".utilcode.fileprovider", file)
    }

    /** The file behind a file: uri, or a copy in the cache folder of a content: uri. */
    fun uri2File(uri: Uri?): File? {
        uri ?: return null
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        return getFilePathFromURI(ContextGetterUtils.getApp(), uri)?.let { File(it) }
    }

    fun getFilePathFromURI(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        // Keeps only what follows the last slash of the decoded last segment, so a segment
        // "primary:Download/a.pdf" gives "a.pdf".
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: return null
        // A file of the same name already in the cache is overwritten.
        val target = File(context.cacheDir, name)
        return try {
            // A null stream from the resolver ends with null; the copy runs on the calling thread.
            context.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } } ?: return null
            target.absolutePath
        } catch (e: Exception) {
            LogUtils.e("UriUtils", "copy uri failed", e)
            null
        }
    }
}
