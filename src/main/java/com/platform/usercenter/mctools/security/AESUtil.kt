/*
 * Encrypts and decrypts strings with AES in CTR mode under a key and IV held as constants,
 * carrying ciphertext as Base64 text. encrypt goes from UTF-8 bytes through the cipher to Base64;
 * decrypt URL-decodes its input, restores the Base64 text, decodes it and runs the cipher in
 * reverse. Both catch exceptions, print them and return an empty string.
 */
package com.platform.usercenter.mctools.security

import android.text.TextUtils
import android.util.Base64

import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加解密
 */
object AESUtil {
    private const val CTR = "AES/CTR/NoPadding"
    private const val EMPTY_STR = ""
    private val AES_SECURE_KEY_DEFAULT = "YOUR_AES_KEY_16B"
    private val AES_SECURE_IV_DEFAULT = "YOUR_AES_IV_16BY"
    private fun base64Encode(encrypted: ByteArray): ByteArray {
        var base64: ByteArray? = try {
            // Flag 0 is Base64.DEFAULT; empty input or an encoder exception yields an empty array
            // rather than null.
            if (encrypted.isNotEmpty()) Base64.encode(encrypted, 0) else emptyByteArray()
        } catch (e: Exception) {
            emptyByteArray()
        }
        return base64 ?: emptyByteArray()
    }

    private fun base64DecodeByte(encryptedHexString: String?): ByteArray {
        var data: ByteArray? = try {
            if (!TextUtils.isEmpty(encryptedHexString)) Base64.decode(encryptedHexString, Base64.DEFAULT) else emptyByteArray()
        } catch (e: Exception) {
            emptyByteArray()
        }
        return data ?: emptyByteArray()
    }

    private fun emptyByteArray(): ByteArray {
        return ByteArray(0)
    }

    fun decrypt(encryptAddressData: String?): String? {
        return try {
            if (TextUtils.isEmpty(encryptAddressData)) {
                // Null or empty input returns null, while any failure returns an empty string, so
                // callers can tell the two apart.
                return null
            }
            val encryptData = URLDecoder.decode(encryptAddressData, "UTF-8")
            // URL decoding turns '+' into a space, so spaces are put back as '+' to restore the
            // Base64 alphabet before decoding.
            val encryptDataNew = encryptData.replace(" ".toRegex(), "+")
            val skeySpec = SecretKeySpec(AES_SECURE_KEY_DEFAULT.toByteArray(), "AES")
            val encryptCipher = Cipher.getInstance(CTR)
            val iv = IvParameterSpec(AES_SECURE_IV_DEFAULT.toByteArray())
            encryptCipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val base64: ByteArray = base64DecodeByte(encryptDataNew)
            String(encryptCipher.doFinal(base64), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            EMPTY_STR
        }
    }

    fun encrypt(encryptAddressData: String?): String {
        try {
            if (encryptAddressData == null || encryptAddressData.isEmpty()) {
                return EMPTY_STR
            }
            val property_bytes = encryptAddressData.toByteArray(Charset.forName("UTF-8"))
            val skeySpec = SecretKeySpec(AES_SECURE_KEY_DEFAULT.toByteArray(), "AES")
            val encryptCipher = Cipher.getInstance(CTR)
            val iv = IvParameterSpec(AES_SECURE_IV_DEFAULT.toByteArray())
            encryptCipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            // With CTR and no padding, ciphertext length equals input length: a 5-byte string
            // gives 5 bytes, which Base64 turns into 8 characters.
            val finalbyte = encryptCipher.doFinal(property_bytes)
            val base64 = base64Encode(finalbyte)
            return String(base64, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return EMPTY_STR
    }
}
