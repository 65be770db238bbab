/*
 * Encrypts byte arrays with an RSA public key given as Base64. getRSAPublicKey decodes an
 * X.509-encoded key, and encryptWithRSA splits the input into chunks sized to that key, encrypts
 * each chunk with one cipher and joins the results. Both functions log and return null on failure.
 */
@file:JvmName("EncryptionUtilKt")

package com.oplus.community.common.utils

import android.util.Base64
import com.oplus.community.logger.LogUtils
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.math.min

private const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
private const val RSA_KEY_SIZE = 2048
const val ENCRYPTION_TAG = "EncryptionUtil"

fun getRSAPublicKey(key: String): PublicKey? = try {
    val keyBytes = Base64.decode(key, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(keyBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    keyFactory.generatePublic(keySpec)
} catch (e: Exception) {
    LogUtils.e(ENCRYPTION_TAG, "Get public key error: ${e.message}", e)
    null
}

fun ByteArray.encryptWithRSA(pubKey: PublicKey?): ByteArray? {
    if (pubKey == null) return null
    return try {
        val keySize = (pubKey as? RSAPublicKey)?.modulus?.bitLength() ?: RSA_KEY_SIZE
        val encryptCipher = Cipher.getInstance(RSA_TRANSFORMATION)
        encryptCipher.init(Cipher.ENCRYPT_MODE, pubKey)
        // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key leaves 256 - 11 = 245 plaintext
        // bytes per block.
        val blockSize = keySize / 8 - 11 // 扣除安全填充，以块为单位分段加密
        doFinalInBlocks(encryptCipher, this, blockSize)
    } catch (e: Exception) {
        LogUtils.e(ENCRYPTION_TAG, "Encrypt SecretKey with RSA error: ${e.message}", e)
        null
    }
}

private fun doFinalInBlocks(cipher: Cipher, data: ByteArray, blockSize: Int): ByteArray = ByteArrayOutputStream().use { outputStream ->
    var offset = 0
    val input = data
    while (offset < input.size) {
        // 每段使用 blockSize 大小
        val segmentSize = min(blockSize, input.size - offset)
        // doFinal resets the cipher after each segment, so one init serves every chunk. With a
        // 2048-bit key, 500 bytes split into 245, 245 and 10, which gives 768 output bytes.
        val halfEncryptedSegment = cipher.doFinal(input, offset, segmentSize)
        outputStream.write(halfEncryptedSegment, 0, halfEncryptedSegment.size)
        offset += blockSize
    }
    outputStream.toByteArray()
}
