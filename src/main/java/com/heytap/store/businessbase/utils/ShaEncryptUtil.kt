/*
 * Hashes a string with SHA-256 and returns the 32-byte digest as 64 lowercase hex characters. An
 * empty input skips hashing and returns an empty string.
 */
package com.heytap.store.businessbase.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object ShaEncryptUtil {

    @Throws(NoSuchAlgorithmException::class)
    fun sha256Encrypt(strSrc: String): String {
        var md: MessageDigest? = null
        var strDes: String? = ""
        var bt: ByteArray
        // Kotlin's toByteArray() encodes as UTF-8, so the same text gives the same hash on every
        // device.
        bt = strSrc.toByteArray()
        if (strSrc.isNotEmpty()) {
            md = MessageDigest.getInstance("SHA-256")
            md.update(bt)
            strDes = toHex(md.digest()) // to HexString
        }
        return strDes ?: ""
    }

    fun toHex(byteArray: ByteArray): String {
        val result = StringBuilder()
        for (b in byteArray) {
            // Masking turns a negative byte into 0..255, so -1 becomes 255 and prints as "ff"
            // instead of a sign-extended value.
            val value = b.toInt() and 0xff
            val str = Integer.toHexString(value)
            // Pads single digits so each byte takes exactly two characters; value 10 gives "a",
            // written as "0a".
            if (str.length == 1) {
                result.append("0").append(str)
            } else {
                result.append(str)
            }
        }
        return result.toString()
    }
}
