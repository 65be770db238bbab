/*
 * Wraps JCE DESede (triple DES). genKey makes raw key bytes, toKey turns bytes into a SecretKey,
 * and the CBC encrypt and decrypt methods build a fresh Cipher per call with PKCS5 padding. Every
 * failure is rethrown as a RuntimeException that wraps the cause.
 */
package com.heytap.common.util

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * 3DES加密工具类
 */
object ThreeDes {
    /**
     * 转换为3DES密钥
     *
     * @param key 二进制密钥
     * @return Key 生成的密钥
     */
    private fun toKey(key: ByteArray): Key {
        try {
            // DESedeKeySpec reads the first 24 bytes, and a shorter array throws
            // InvalidKeyException, which surfaces as a RuntimeException.
            val dks = DESedeKeySpec(key)
            val factory = SecretKeyFactory.getInstance("DESede")
            return factory.generateSecret(dks)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 生成密钥
     */
    fun genKey(length: Int): ByteArray {
        try {
            val generator = KeyGenerator.getInstance("DESede")
            // The JCE DESede generator accepts 112 or 168, and the encoded key is 24 bytes either
            // way.
            generator.init(length)
            return generator.generateKey().encoded
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 进行3DES加密解密[CBC模式]
     */
    object CBC {
        val CBC = "DESede/CBC/PKCS5Padding"

        /**
         * 进行3DES加密[CBC模式]
         *
         * @param data 待加密数据
         * @param key  密钥
         * @param iv   初始向量
         * @return 加密后的数据
         */
        fun encrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            try {
                val k = toKey(key)
                // The IV must be 8 bytes, the DES block size, and decrypt must be given the same
                // IV.
                val ips = IvParameterSpec(iv)
                val cipher = Cipher.getInstance(CBC)
                cipher.init(Cipher.ENCRYPT_MODE, k, ips)
                // Padding always adds 1 to 8 bytes, so 13 bytes of data give 16 and 16 bytes give
                // 24.
                return cipher.doFinal(data)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        /**
         * 进行3DES解密[CBC模式]
         *
         * @param data 待解密数据
         * @param key  密钥
         * @param iv   初始向量
         * @return 解密后的数据
         */
        fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            try {
                val k = toKey(key)
                val ips = IvParameterSpec(iv)
                val cipher = Cipher.getInstance(CBC)
                cipher.init(Cipher.DECRYPT_MODE, k, ips)
                // A wrong key usually fails the padding check here and throws.
                return cipher.doFinal(data)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
