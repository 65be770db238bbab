/*
 * Rebuilds a file from an old one and a bsdiff patch, both read wholly into memory. patch checks
 * the 32-byte header and opens the control, diff and extra blocks as three separate bzip2 streams.
 * It then replays control triples until newSize bytes exist, and offt decodes every header and
 * triple number. Any exception, a short or malformed patch included, ends as -1, and the new file
 * is written only after the last triple.
 */
package com.heytap.store.businessbase.utils

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.InputStream

/**
 * Merges a downloaded RN bundle diff with the bundle shipped in the assets: bspatch of a BSDIFF40
 * patch (header, then bzip2-compressed control, diff and extra blocks).
 */
object PatchUtils {

    /** Writes [newPath] from [oldPath] and the patch at [patchPath]; 0 on success, -1 when the patch is bad or a file fails. */
    @JvmStatic
    fun patch(oldPath: String, newPath: String, patchPath: String): Int = try {
        val patch = File(patchPath).readBytes()
        require(String(patch, 0, 8, Charsets.US_ASCII) == "BSDIFF40") { "not a BSDIFF40 patch" }
        val ctrlLen = offt(patch, 8).toInt()
        val diffLen = offt(patch, 16).toInt()
        val newSize = offt(patch, 24).toInt()
        val ctrl = block(patch, 32, ctrlLen)
        val diff = block(patch, 32 + ctrlLen, diffLen)
        // With ctrlLen 100 and diffLen 200, the blocks lie at 32..131, 132..331 and 332 to the
        // end.
        val extra = block(patch, 32 + ctrlLen + diffLen, patch.size - 32 - ctrlLen - diffLen)
        val old = File(oldPath).readBytes()
        val out = ByteArray(newSize)
        var newPos = 0
        var oldPos = 0
        val triple = ByteArray(24)
        while (newPos < newSize) {
            ctrl.readFully(triple)
            val add = offt(triple, 0).toInt()
            val copy = offt(triple, 8).toInt()
            val seek = offt(triple, 16).toInt()
            require(newPos + add <= newSize) { "corrupt patch" }
            diff.readFully(out, newPos, add)
            for (i in 0 until add) {
                // Diff bytes are added to old bytes modulo 256, e.g. 0x03 + 0xFE -> 0x01; past
                // either end of the old file the diff byte stands alone.
                if (oldPos + i in old.indices) out[newPos + i] = (out[newPos + i] + old[oldPos + i]).toByte()
            }
            newPos += add
            oldPos += add
            require(newPos + copy <= newSize) { "corrupt patch" }
            extra.readFully(out, newPos, copy)
            newPos += copy
            // seek may be negative, which moves back in the old file.
            oldPos += seek
        }
        File(newPath).writeBytes(out)
        0
    } catch (e: Exception) {
        -1
    }

    private fun block(patch: ByteArray, start: Int, length: Int): DataInputStream =
        DataInputStream(BZip2CompressorInputStream(ByteArrayInputStream(patch, start, length) as InputStream))

    /** bsdiff's signed 64-bit little-endian number with the sign in the top bit. */
    private fun offt(buf: ByteArray, at: Int): Long {
        var y = (buf[at + 7].toLong() and 0x7F)
        for (i in 6 downTo 0) y = (y shl 8) + (buf[at + i].toLong() and 0xFF)
        // Sign and magnitude, not two's complement: bytes 2C 01 00 00 00 00 00 80 give -300.
        return if (buf[at + 7].toInt() and 0x80 != 0) -y else y
    }
}
