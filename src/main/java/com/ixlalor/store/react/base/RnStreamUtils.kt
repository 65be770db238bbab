/*
 * copyStream moves bytes through one reusable buffer until the input reports end of stream, then
 * flushes the output. It can also close both streams through closeQuietly, even when copying
 * throws.
 */
package com.ixlalor.store.react.base

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object RnStreamUtils {
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, closeStreams: Boolean, bufferSize: Int) {
        // A zero or negative bufferSize falls back to 1024 bytes.
        val bys = ByteArray(if (bufferSize > 0) bufferSize else 1024)
        try {
            var read: Int
            while ((input.read(bys).also { read = it }) > 0) {
                output.write(bys, 0, read)
            }
            output.flush()
        } finally {
            if (closeStreams) {
                closeQuietly(input)
                closeQuietly(output)
            }
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
            // Ignored
        } catch (ignored: RuntimeException) {
            // Ignored
        }
    }
}
