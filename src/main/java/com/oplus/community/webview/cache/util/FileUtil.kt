/*
 * File helpers for the H5 cache packages: unzipping an archive into a directory, and emptying or
 * removing a directory.
 */
package com.oplus.community.webview.cache.util

import java.io.File
import java.util.zip.ZipInputStream

object FileUtil {
    /**
     * Unzips [zip] into [destDir]; an entry that would land outside [destDir] fails the whole unzip.
     */
    fun unzip(zip: File, destDir: File): Boolean {
        // Any exception, such as a corrupt archive or a full disk, makes unzip return false; files
        // already written stay on disk.
        return try {
            val base = destDir.canonicalFile.apply { mkdirs() }
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                var entry = input.nextEntry
                while (entry != null) {
                    // canonicalFile resolves "..", so an entry such as "../x" ends up beside base
                    // and fails the prefix check. The separator suffix also rejects a sibling such
                    // as "cache2" when base is "cache".
                    val target = File(base, entry.name).canonicalFile
                    // Returning here leaves the earlier entries in place.
                    if (!target.path.startsWith(base.path + File.separator)) return false
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        // copyTo reads only the current entry, because ZipInputStream ends each
                        // entry's stream at its end; the inner use closes only the output file.
                        target.outputStream().use { input.copyTo(it) }
                    }
                    entry = input.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Deletes what [dir] holds, and [dir] itself when [deleteSelf]. */
    fun deleteDirs(dir: File, deleteSelf: Boolean) {
        // listFiles returns null when dir is missing or is not a directory, and then nothing is
        // deleted.
        dir.listFiles()?.forEach { it.deleteRecursively() }
        if (deleteSelf) dir.delete()
    }
}
