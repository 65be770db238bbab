/*
 * Stateless file helpers that report most failures as false or null; a missing file or folder
 * counts as already deleted.
 */
package com.braratra.offlinepkg.utils

import java.io.File
import java.security.MessageDigest

object FileUtils {

    /**
     * True for null and missing files as well, so callers can treat nothing being left as done.
     */
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.delete()

    fun deleteDir(path: String): Boolean = deleteDir(File(path))

    /** Deletes the folder and all it holds; true when nothing is left. */
    fun deleteDir(dir: File): Boolean = !dir.exists() || dir.deleteRecursively()

    /** Renames src to dest, or copies and deletes it when a rename is not possible. */
    fun moveFile(src: File, dest: File): Boolean {
        if (!src.exists()) return false
        dest.parentFile?.mkdirs()
        if (src.renameTo(dest)) return true
        return try {
            // Reached when renameTo fails, for instance across file systems; returns true once the
            // copy is made, even if deleting src then fails.
            src.copyTo(dest, overwrite = true)
            src.delete()
            true
        } catch (e: Exception) {
            false
        }
    }

    /** MD5 of the file's bytes as 32 lower-case hex digits, or null when it can't be read. */
    fun getFileMD5(file: File): String? {
        if (!file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var n = input.read(buffer)
                while (n > 0) {
                    digest.update(buffer, 0, n)
                    n = input.read(buffer)
                }
            }
            // Two hex digits per byte, with negatives taken as unsigned: byte -1 becomes ff, so 16
            // digest bytes give 32 characters.
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    /** The file's text, or null when it does not exist. */
    fun readStringFromFile(path: String): String? {
        val file = File(path)
        // Reads as UTF-8, readText's default; a folder or a missing path gives null.
        return if (file.isFile) file.readText() else null
    }
}
