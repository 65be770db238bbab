/*
 * Locates, measures, formats and deletes the files behind the cache settings. folderSize walks a
 * folder recursively, formatFileSize turns its byte count into text, and deleteFile removes the
 * folder.
 */
package com.heytap.store.base.core.util

import android.content.Context
import java.io.File
import java.text.DecimalFormat

/** File helpers of the cache-size and clear-cache settings. */
object Files {
    /** The folder [path] under the app's external files folder (else its files folder), made if missing. */
    fun getStorageDirectory(context: Context, path: String): File? {
        val base = context.getExternalFilesDir(null) ?: context.filesDir ?: return null
        return File(base, path).apply { if (!exists()) mkdirs() }
    }

    /** Deletes [file] and, for a folder, everything in it. */
    fun deleteFile(file: File?): Boolean = file?.deleteRecursively() ?: false

    /** Bytes in [file] or in all files under the folder [file]; 0 for null or missing. */
    fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        // A folder whose listing fails counts as 0 bytes.
        return if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()
    }

    /** 1536 -> "1.5KB", 0 -> "0B". */
    fun formatFileSize(size: Long): String {
        val format = DecimalFormat("#.##")
        return when {
            // Each unit starts at 1024 of the one below and shows at most two decimals: 1048576
            // gives "1MB" and 1500000 gives "1.43MB".
            size < 1024 -> "${size}B"
            size < 1024L * 1024 -> format.format(size / 1024.0) + "KB"
            size < 1024L * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }
}
