/*
 * getSize and getLength add up file lengths, recursing into folders; deleteDir and copyFile report
 * success as a Boolean.
 */
package com.heytap.store.platform.tools

import java.io.File

object FileUtils {
    /** Total size in bytes of the file or folder at [path]. */
    fun getSize(path: String?): Long = if (path == null) 0 else getLength(File(path))

    fun getLength(file: File?): Long {
        if (file == null || !file.exists()) return 0
        // A folder counts as the sum of its contents: files of 100 and 250 bytes plus an empty
        // subfolder give 350; a missing path or an unlistable folder counts 0.
        return if (file.isDirectory) file.listFiles()?.sumOf { getLength(it) } ?: 0 else file.length()
    }

    fun deleteDir(dir: File?): Boolean = dir?.deleteRecursively() ?: false

    fun copyFile(source: File, target: File): Boolean = try {
        target.parentFile?.mkdirs()
        // Overwrites an existing target; a missing source or any I/O error goes to the catch,
        // which logs it.
        source.copyTo(target, true)
        true
    } catch (e: Exception) {
        LogUtils.e("FileUtils", "copy failed", e)
        false
    }
}
