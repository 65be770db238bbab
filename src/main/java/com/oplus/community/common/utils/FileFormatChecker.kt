package com.oplus.community.common.utils

import com.oplus.community.logger.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.Locale

/**
 *
 * A class about determining the file extension.
 *
 */
object FileFormatChecker {
    /**
     * Keys are upper-case hex of a file's leading bytes (RIFF forms from byte 8, ISO brands from
     * byte 4), two digits per byte; values are the extension returned.
     */
    private val head2Extension: MutableMap<String, String> = HashMap()

    /** Extended WebP Header must be greater than or equal to 21 */
    private const val EXTENDED_WEBP_HEADER_LENGTH = 21
    private val WEBP_VP8X_BYTES: ByteArray = asciiBytes("VP8X")

    private val TAG = "FileMagicNumber"

    fun isAnimatedWebpHeader(file: File): Boolean {
        // A null read result counts as not animated.
        val imageHeaderBytes = FileIOUtils.read(file, EXTENDED_WEBP_HEADER_LENGTH, 0)
        return imageHeaderBytes?.let { isAnimatedWebpHeader(it, 0) } ?: false
    }

    // The inputStream is closed externally
    fun isAnimatedWebpHeader(inputStream: InputStream): Boolean {
        val imageHeaderBytes = FileIOUtils.read(inputStream, EXTENDED_WEBP_HEADER_LENGTH, 0)
        return imageHeaderBytes?.let { isAnimatedWebpHeader(it, 0) } ?: false
    }

    /**
     * Needs at least 21 bytes: "VP8X" at offset 12..15 and the bit 0x2 of the byte at offset 20
     * both mark an animated WebP.
     */
    private fun isAnimatedWebpHeader(imageHeaderBytes: ByteArray, offset: Int): Boolean {
        return matchBytePattern(imageHeaderBytes, offset + 12, WEBP_VP8X_BYTES) and
            ((imageHeaderBytes[offset + 20].toInt() and 0x2) == 0x2)
    }

    private fun asciiBytes(value: String): ByteArray {
        return try {
            value.toByteArray(charset("ASCII"))
        } catch (e: UnsupportedEncodingException) {
            ByteArray(0)
        }
    }

    init {
        head2Extension["FFD8FFE1"] = "jpg"
        head2Extension["FFD8FFE0"] = "jpg"
        head2Extension["89504E47"] = "png"
        head2Extension["47494638"] = "gif"
        head2Extension["49492A00"] = "tif"
        head2Extension["424D"] = "bmp"
        head2Extension["255044462D312E"] = "pdf"
        head2Extension["504B0304"] = "zip"
        head2Extension["52617221"] = "rar"
        head2Extension["57415645"] = "wav"
        head2Extension["41564920"] = "avi"
        head2Extension["000001BA"] = "mpg"
        head2Extension["000001B3"] = "mpg"
        head2Extension["6D6F6F76"] = "mov"
        head2Extension["52494646"] = "webp" // RIFF in ASCII
        head2Extension["6674797069736F6D"] = "webp"
    }

    /**
     * Always yields 32 characters from the first 16 bytes; bytes a short file leaves unread stay
     * zero and show as "00".
     */
    private fun bytesToHexString(file: File): String {
        val sb = StringBuilder()
        FileInputStream(file).use { `is` ->
            val b = ByteArray(16)
            `is`.read(b, 0, b.size)
            for (i in b.indices) {
                // Masks to 0..255 so negative bytes print as two hex digits, e.g. -1 becomes "ff".
                val v: Int = (b[i].toInt()) and 0xFF
                var hv = Integer.toHexString(v)
                if (hv.length < 2) {
                    sb.append(0)
                }
                sb.append(hv)
            }
        }
        // toHexString is lower case, so the result is upper-cased to match the map keys; e.g. 0x0A
        // gives "0A".
        return sb.toString().uppercase(Locale.getDefault())
    }

    /** Matches RIFF forms at byte 8, ISO brands at byte 4, then the longest key at byte 0. */
    private fun extensionOf(code: String): String? {
        val riffForm = head2Extension[code.substring(16, 24)]
        if (code.startsWith("52494646") && (riffForm == "wav" || riffForm == "avi")) {
            return riffForm
        }
        head2Extension[code.substring(8, 24)]?.let { return it }
        return head2Extension.entries.filter { code.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
    }

    /**
     * False on a null argument or when the pattern would run past the end of the array.
     */
    private fun matchBytePattern(byteArray: ByteArray?, offset: Int, pattern: ByteArray?): Boolean {
        if (pattern == null || byteArray == null) {
            return false
        }
        if (pattern.size + offset > byteArray.size) {
            return false
        }
        for (i in pattern.indices) {
            if (byteArray[i + offset] != pattern[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Get the file type
     *
     * @param file file
     * @return File type
     */
    fun fileExtension(file: File): String? {
        // Unknown headers give null, as do missing or unreadable files, whose exception is logged.
        return try {
            val code = bytesToHexString(file)
            extensionOf(code)
        } catch (e: Exception) {
            LogUtils.e(TAG, msg = null, e)
            null
        }
    }
}
