package com.oplus.gallery.utils

import java.io.IOException
import java.io.InputStream

/**
 * Skips to [offset], reads up to [length] bytes and closes the stream.
 */
@Throws(IOException::class)
fun readSlice(inputStream: InputStream, offset: Long, length: Int): ByteArray {
    return inputStream.use {
        // skip() may move fewer bytes than asked, so it loops until offset is reached; when
        // skip() returns 0, a single read() tells whether the stream has ended.
        var skipNumber = 0L
        while (skipNumber < offset) {
            val skipped = inputStream.skip(offset - skipNumber)
            if (skipped > 0) {
                skipNumber += skipped
            } else {
                if (inputStream.read() == -1) break
                skipNumber++
            }
        }

        val outputBuffer = ByteArray(length)
        var outputLength = 0
        var remaining = length
        while (outputLength < length) {
            // read() may return fewer bytes than requested, so the loop keeps filling until length
            // bytes are read or the stream ends.
            val bytesThisTime = inputStream.read(outputBuffer, outputLength, remaining)
            if (bytesThisTime == -1) break
            outputLength += bytesThisTime
            remaining -= bytesThisTime
        }

        // Trims to the bytes actually read, so a short stream gives a shorter array.
        outputBuffer.copyOfRange(0, outputLength)
    }
}
