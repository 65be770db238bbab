/*
 * Offers two byte-wise XOR transforms: one XORs every byte of a string's encoding with the same
 * key, and the other chains each output byte into the next.
 */
package com.heytap.store.base.core.util

import android.text.TextUtils

object XORUtils {
    fun encrypt(data: String, key: Int): String {
        if (TextUtils.isEmpty(data)) {
            return ""
        }
        val encryptData: ByteArray = data.toByteArray()
        for (i in encryptData.indices) {
            encryptData[i] = (encryptData[i].toInt() xor key).toByte()
        }
        return String(encryptData)
    }

    fun encrypt(encryptData: ByteArray?): ByteArray? {
        if (encryptData == null) {
            return null
        }
        var encryptKey: Byte = 18
        for (i in encryptData.indices) {
            // Each result becomes the key for the next byte. For example, bytes 1 and 2 give 1 xor
            // 18 = 19, then 2 xor 19 = 17. The input array is changed in place and returned.
            encryptKey = (encryptData[i].toInt() xor encryptKey.toInt()).toByte()
            encryptData[i] = encryptKey
        }
        return encryptData
    }
}
