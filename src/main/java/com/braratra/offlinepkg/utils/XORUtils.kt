/*
 * Byte-level XOR transforms: a fixed-key one over UTF-8 text and a chained one over raw bytes.
 */
package com.braratra.offlinepkg.utils

import android.text.TextUtils
import kotlin.experimental.xor
import kotlin.text.Charsets

object XORUtils {
    const val XOR_encrypt_K = 8

    fun getTextXor8(text: String): String {
        return encrypt(text, XOR_encrypt_K)
    }

    /**
     * Only the low 8 bits of key affect the result; with key 8, 'a' (0x61) becomes 'i' (0x69), and
     * empty input returns an empty string.
     */
    fun encrypt(data: String, key: Int): String {
        if (TextUtils.isEmpty(data)) {
            return ""
        }
        val bytes = data.toByteArray(charset = Charsets.UTF_8)
        for (i in bytes.indices) {

            bytes[i] = (bytes[i].toInt() xor key).toByte()
        }
        return String(bytes, Charsets.UTF_8)
    }

    // Chained XOR: each byte is XORed with the previous result, starting from 0x12
    fun encrypt(bytes: ByteArray?): ByteArray? {
        if (bytes == null) {
            return null
        }
        // The caller's array is changed in place and the same reference is returned.
        val size = bytes.size
        var current: Byte = 0x12
        for (i in 0 until size) {
            current = (current xor bytes[i]).toByte()
            bytes[i] = current
        }
        return bytes
    }
}
