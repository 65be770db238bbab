package com.oplus.gallery.utils

import java.io.IOException
import java.io.InputStream

/**
 * Skips to [offset], reads up to [length] bytes and closes the stream.
 */
@Throws(IOException::class)
fun readSlice(inputStream: InputStream, offset: Long, length: Int): ByteArray {
    return inputStream.use {
        // skip() may move fewer bytes than asked, so it loops until offset is reached; a stream
        // that keeps returning 0 from skip() keeps this loop spinning.
        var skipNumber = 0L
        while (skipNumber < offset) {
            skipNumber += inputStream.skip(offset - skipNumber)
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
