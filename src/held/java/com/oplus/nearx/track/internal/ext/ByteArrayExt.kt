/*
 * Concatenates byte arrays and AES-encrypts or decrypts them with a string key. Both AES paths
 * build their 16-byte key the same way and run a JCA Cipher for the given transformation.
 * Encryption pairs the ciphertext with its random IV, and decryption takes that IV back as raw
 * bytes.
 */
package com.oplus.nearx.track.internal.ext

import com.oplus.nearx.track.internal.utils.getStackMsg
import com.oplus.nearx.track.internal.utils.logger
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The result holds this array followed by the argument, so 3 plus 2 bytes give 5, with the
 * argument starting at index 3.
 */
fun ByteArray.byteMerger(byte: ByteArray): ByteArray? {
    val merged = ByteArray(this.size + byte.size)
    System.arraycopy(this, 0, merged, 0, this.size)
    System.arraycopy(byte, 0, merged, this.size, byte.size)
    return merged
}

fun ByteArray.getAES(key: String, transformation: String): Pair<ByteArray, String>? {
    // An empty key or empty data skips the cipher and yields an empty array with an empty IV
    // string; null comes only from a caught exception.
    if (key.isEmpty() || size == 0) {
        return Pair(ByteArray(0), "")
    }
    try {
        val cipher = Cipher.getInstance(transformation)
        val keyBytes = key.toByteArray()
        val aesKey = ByteArray(16)
        var i = 0
        val len = keyBytes.size
        // Copies at most 16 UTF-8 key bytes, so a 5-byte key leaves indices 5 to 15 zero and a
        // 20-byte key drops its last 4.
        while (i < len && i < aesKey.size) {
            aesKey[i] = keyBytes[i]
            i++
        }
        val keySpec = SecretKeySpec(aesKey, "AES")
        val iv = ByteArray(16)
        //生成随机的向量数组
        SecureRandom().nextBytes(iv)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
        // 加密
        val encodeData = cipher.doFinal(this)
        // The IV is returned with the ciphertext because decryption needs the same IV.
        return Pair(encodeData, iv.convertToHexString())
    } catch (e: Exception) {
        logger.e("TrackExt", "getAES， ${e.getStackMsg()}")
    }
    return null
}

fun ByteArray.getAESDecode(key: String, transformation: String, iv: ByteArray?): ByteArray? {
    // As in getAES, empty input returns an empty array and exceptions return null.
    if (key.isEmpty() || size == 0) {
        return ByteArray(0)
    }
    try {
        val cipher = Cipher.getInstance(transformation)
        val keyBytes = key.toByteArray()
        val aesKey = ByteArray(16)
        var i = 0
        val len = keyBytes.size
        while (i < len && i < aesKey.size) {
            aesKey[i] = keyBytes[i]
            i++
        }
        val keySpec = SecretKeySpec(aesKey, "AES")
        // 未传入向量时以密钥作为向量
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv ?: aesKey))
        // 解密
        return cipher.doFinal(this)
    } catch (e: Exception) {
        logger.e("TrackExt", "getAESDecode， ${e.getStackMsg()}")
    }
    return null
}

fun ByteArray.getAESWithCBCPKCS5Padding(key: String): Pair<ByteArray, String>? {
    return getAES(key, "AES/CBC/PKCS5Padding")
}

fun ByteArray.getAESDecodeWithCTRNoPadding(key: String, iv: ByteArray?): ByteArray? {
    return getAESDecode(key, "AES/CTR/NoPadding", iv)
}

fun ByteArray.getAESDecodeWithCBCPKCS5Padding(key: String, iv: ByteArray?): ByteArray? {
    return getAESDecode(key, "AES/CBC/PKCS5Padding", iv)
}
