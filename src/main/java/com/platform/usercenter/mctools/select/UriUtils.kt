/*
 * Copies the content behind a URI into the app's external files directory so that callers get a
 * plain file path. getFilePathFromURI takes a name from the last segment of the URI path, and
 * copyFile streams the bytes through copyStream. The final existence check decides whether a path
 * or null is returned.
 */
package com.platform.usercenter.mctools.select

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object UriUtils {

    /**
     * Errors are not rethrown. On an exception the partly written destination is deleted. If the
     * resolver returns no stream, the method returns without writing anything.
     */
    fun copyFile(context: Context, srcUri: Uri, dstFile: File?) {
        try {
            val inputStream = context.contentResolver.openInputStream(srcUri) ?: return
            if (dstFile != null) {
                val outputStream: OutputStream = FileOutputStream(dstFile)
                copyStream(inputStream, outputStream)
                inputStream.close()
                outputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dstFile?.delete()
        }
    }

    /**
     * The loop copies in 2048-byte chunks and returns the total byte count. For example, 5000
     * bytes are read as 2048, 2048 and 904, and 5000 is returned. The finally block closes both
     * buffered wrappers, which also closes the given streams.
     */
    @Throws(Exception::class, IOException::class)
    fun copyStream(input: InputStream?, output: OutputStream?): Int {
        val bufferSize = 1024 * 2
        val buffer = ByteArray(bufferSize)
        val inbuffer = BufferedInputStream(input, bufferSize)
        val outbuffer = BufferedOutputStream(output, bufferSize)
        var count = 0
        var n = 0
        try {
            while (inbuffer.read(buffer, 0, bufferSize).also { n = it } != -1) {
                outbuffer.write(buffer, 0, n)
                count += n
            }
            outbuffer.flush()

        } finally {
            try {
                outbuffer.close()
            } catch (e: IOException) {
            }
            try {
                inbuffer.close()
            } catch (e: IOException) {
            }
        }
        return count
    }

    /**
     * Returns the text after the last slash. For example, "/document/image:42" gives "image:42". A
     * path with no slash gives null, and a trailing slash gives an empty string.
     */
    fun getFileName(uri: Uri?): String? {
        val fileName: String?
        if (uri != null) {
            val path = uri.path ?: ""
            val cut = path.lastIndexOf('/')
            if (cut != -1) {
                fileName = path.substring(cut + 1)
                return fileName
            }
        }
        return null
    }

    fun getFilePathFromURI(context: Context, contentUri: Uri): String? {
        val externalFilesDir = context.getExternalFilesDir(null)
        val fileName = getFileName(contentUri)
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        // FileOutputStream truncates an existing file, so a second pick with the same name
        // overwrites the earlier copy.
        val file = File("${externalFilesDir}${File.separator}${fileName}")
        copyFile(context, contentUri, file)
        // copyFile deletes the file on a copy error, so a missing file means the copy failed.
        if (!file.exists()) {
            return null
        }
        return file.absolutePath
    }

}
