/*
 * File and stream helpers that read a byte range, copy streams and byte arrays into files, unzip
 * an archive on the IO dispatcher with progress reports, copy a file into the shared Downloads
 * collection, and trim a directory by deleting its oldest files. unzip makes parent folders with
 * createOrExistsDir and writes each entry through extractFile. writeFileFromBytesByChannel relies
 * on createOrExistsFile to create the file and its parents first. Several methods catch exceptions
 * and log or print them, returning null or false. read(File, ...), extractFile, write and unzip
 * can pass exceptions to the caller.
 */
package com.oplus.community.common.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.oplus.community.logger.LogUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility class for io operations
 */
object FileIOUtils {

    private const val TAG = "FileIOUtils"

    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes; the L suffix makes it a Long, the same type as the
     * maxSize parameter of deleteOverSize.
     */
    const val MAX_CACHE_SIZE = 200 * 1024 * 1024L

    /**
     * Reads the data of file stream.
     *
     * @param file The file.
     * @param length The length.
     * @param offset The offset
     * @return the bytes read
     */
    @Throws(FileNotFoundException::class)
    fun read(file: File, length: Int, offset: Int): ByteArray? {
        return read(FileInputStream(file), length, offset)
    }

    /**
     * Return the file bytes.
     *
     * @param inputStream The input stream.
     * @param length The length.
     * @param offset The offset
     * @return the bytes read
     */
    fun read(inputStream: InputStream, length: Int, offset: Int): ByteArray? {
        try {
            // use closes the stream on the normal return and when an exception is thrown.
            inputStream.use { stream ->
                val bytes = ByteArray(length)
                var i = 0
                // A single read may return fewer bytes than asked, so this loops until length
                // bytes arrive or the stream ends. With length 10 and a 6-byte stream, a 10-byte
                // array is still returned and its last 4 bytes stay zero.
                while (i < length) {
                    val c = stream.read(bytes, offset + i, length - i)
                    if (c == -1) break
                    i += c
                }
                return bytes
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
            return null
        }
    }

    private fun createOrExistsDir(file: File?): Boolean {
        // Null gives false. An existing directory gives true. An existing plain file tries mkdir
        // on the taken path. A missing path is created with all its missing ancestors.
        return file != null && if (file.exists()) (file.isDirectory || file.mkdir()) else file.mkdirs()
    }

    @Throws(IOException::class)
    internal fun extractFile(inputStream: InputStream, destFile: File) {
        // A matching path returns without writing anything, and the caller gets no signal.
        if (unsafePath(destFile)) return
        BufferedOutputStream(FileOutputStream(destFile.absolutePath)).use { os ->
            val buffer = ByteArray(4096)
            var read: Int
            // Copies in 4096-byte chunks until read returns -1. Only the output stream is closed
            // here; the input stays open for the caller to close.
            while ((inputStream.read(buffer).also { read = it }) != -1) {
                os.write(buffer, 0, read)
            }
        }
    }

    private fun getFiles(dir: File): List<File> {
        if (dir.isDirectory) {
            // walk recurses into subfolders and keeps only regular files. A path that is not a
            // directory comes back as a one-element list.
            return dir.walk().filter { it.isFile }.toList()
        } else {
            return listOf(dir)
        }
    }

    private fun unsafePath(destFile: File): Boolean {
        val absolutePath = destFile.absolutePath
        return absolutePath.contains(".." + File.separatorChar)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun copyFileToPublicFolder(context: Context, sourceFile: File, fileName: String) {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain") // 替换为文件类型
        }

        // insert can return null, and then nothing is copied.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            try {
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                val inputStream = FileInputStream(sourceFile)
                outputStream?.use { output ->
                    inputStream.use { input -> input.copyTo(output) }
                }
                outputStream?.flush()
                outputStream?.close()
                inputStream.close()
            } catch (e: Exception) {
                // Copy failures are printed, not thrown, so the caller cannot tell whether the
                // copy succeeded.
                e.printStackTrace()
            }
        }
    }

    /**
     * Return whether the file exists.
     *
     * If the file exists but is a directory, it will return false
     *
     * @param file The file.
     * @return {@code true}: exists<br></br>{@code false}: does not exist
     */
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        // 如果存在，是文件则返回 true，是目录则返回 false
        if (file.exists()) return file.isFile
        // The parent folders must exist before createNewFile. It returns false if the file
        // appeared after the exists check.
        if (!createOrExistsDir(file.parentFile)) return false
        try {
            return file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    fun deleteOverSize(file: File, maxSize: Long) {
        try {
            val files = getFiles(file)

            val currentSize = files.fold(0L) { acc, f -> acc + f.length() }
            // Delete the oldest files until half of the current size is freed
            val sizeThreshold = (currentSize / 2f).toInt()

            // Example: 300 MB of files with maxSize 200 MB gives a threshold of 150 MB. The oldest
            // files are deleted until more than 150 MB is gone. At or under maxSize, nothing is
            // deleted.
            if (currentSize > maxSize) {
                val filePairs = files.map { it.lastModified() to it }
                var deleteFileSize = 0L
                // Ascending lastModified puts the oldest first. The return leaves the whole
                // method, not just this lambda.
                filePairs.sortedBy { it.first }.forEach { (_, f) ->
                    if (f.exists()) {
                        deleteFileSize += f.length()
                        f.delete()
                        if (deleteFileSize > sizeThreshold) {
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }

    @Throws(IOException::class)
    suspend fun unzip(
        zipFile: File,
        destDirectory: File,
        callback: ((Double) -> Unit)? = null
    ): File? {
        return withContext(Dispatchers.IO) {
            if (!destDirectory.exists()) {
                destDirectory.mkdirs()
            }
            ZipFile(zipFile).use { zip ->
                val max = zip.size().toDouble()
                var per = 0
                zip.entries().asSequence().forEach { entry ->
                    val destFile = File(destDirectory, entry.name)
                    if (entry.isDirectory) {
                        destFile.mkdirs()
                    } else {
                        createOrExistsDir(destFile.parentFile)
                        zip.getInputStream(entry).use { input -> extractFile(input, destFile) }
                    }
                    // Report the progress on the main thread
                    withContext(Dispatchers.Main) {
                        // Directory entries count toward progress too. With 4 entries the callback
                        // gets 0.25, 0.5, 0.75, 1.0.
                        callback?.invoke(++per / max)
                    }
                }
            }
            // The result is destDirectory itself.
            destDirectory
        }
    }

    fun write(
        inputStream: InputStream?,
        outputStream: OutputStream?
    ): Long {
        if (inputStream == null || outputStream == null) return 0L
        // Returns the byte count from copyTo and closes both streams. If either stream is null,
        // the result is 0 and neither stream is closed.
        return inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }
    }

    fun writeFileFromBytesByChannel(
        file: File?,
        bytes: ByteArray?,
        append: Boolean,
        isForce: Boolean
    ): Boolean {
        var ret = false
        if (bytes == null || !createOrExistsFile(file)) return false
        var fc: FileChannel? = null
        try {
            fc = FileOutputStream(file, append).channel
            // Write at the end of the channel
            fc.position(fc.size())
            fc.write(ByteBuffer.wrap(bytes))
            // force(true) pushes the content and the metadata to storage before returning.
            if (isForce) fc.force(true)
            ret = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fc?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ret
    }
}
