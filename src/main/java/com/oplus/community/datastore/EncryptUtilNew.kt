/*
 * Encrypts and decrypts strings with an AES-256 key kept in the Android key store, using GCM
 * without padding. getOrCreateSecretKey looks the key up under a package-derived name. The first
 * time the key is missing, it creates it and moves two account entries from the older store
 * through DataStore. encryptData puts the IV chosen by the key store in front of the ciphertext
 * and Base64-encodes the result; decryptData splits that layout apart again, and both return an
 * empty string on any error.
 */
package com.oplus.community.datastore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.oplus.community.logger.LogUtils
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class EncryptUtilNew private constructor() {
    /**
     * 单例模式
     */
    companion object {
        private const val TAG = "EncryptUtilNew"
        val instance: EncryptUtilNew by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EncryptUtilNew()
        }
        
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_SIZE = 256
        /**
         * GCM IVs chosen by the key store are 12 bytes long; decryptData relies on this to split
         * the IV from the ciphertext.
         */
        private const val IV_LENGTH_BYTES = 12
        /**
         * Must match the 128-bit tag that encryption appends, or doFinal rejects the data.
         */
        private const val DEFAULT_TAG_LENGTH_BITS = 128
        private const val ENCRYPTION_ALGORITHM = "AES"
        private const val ENCRYPTION_BLOCK_MODE = "GCM"
        private const val ENCRYPTION_PADDING = "NoPadding"
    }

    private fun createNewKey(keyName: String): SecretKey {
        val keyParameterSpec = KeyGenParameterSpec.Builder(
                keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).apply {
            setKeySize(KEY_SIZE)
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setUserAuthenticationRequired(false)
            // With randomized encryption required, callers may not supply their own IV, so
            // encryptData lets the cipher generate one and stores it with the output.
            setRandomizedEncryptionRequired(true)
        }.build()

        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).apply {
            init(keyParameterSpec)
        }.generateKey()
    }

    private fun getCipher(): Cipher {
        return Cipher.getInstance("${ENCRYPTION_ALGORITHM}/${ENCRYPTION_BLOCK_MODE}/${ENCRYPTION_PADDING}")
    }

    private fun getOrCreateSecretKey(context: Context): SecretKey {
        // Locking on the singleton keeps two threads from both finding the key missing and each
        // creating it and migrating.
        synchronized(this) {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply {
                load(null)
            }
            val keyName = "${context.packageName}_key"
            var secretKey = keyStore.getKey(keyName, null) as? SecretKey
            if (secretKey == null) {
                secretKey = createNewKey(keyName)
                // Migration runs after the new key is in the key store, so any lookup made during
                // it finds that key instead of creating another.
                migrateOldData(context)
            }
            return secretKey
        }
    }

    // 将旧数据迁移到新的存储的数据
    private fun migrateOldData(context: Context) {
        LogUtils.i(TAG, "Migrating old encrypted data.")

        val oldAccountToken: String = DataStore.getStringEncryptOld("account_token", "")
        DataStore.putStringEncryptSync(context, "account_token", oldAccountToken)
        val oldAccountOldToken: String = DataStore.getStringEncryptOld("account_old_token", "")
        DataStore.putStringEncryptSync(context, "account_old_token", oldAccountOldToken)
    }

    /**
     * @param context      上下文
     * @param text         需要解密的加密字符串
     * @return 原始数据字符串
     */
    fun decryptData(context: Context, text: String): String {
        if (text.isEmpty()) return ""
        try {
            // DEFAULT matches the flag used in encryptData; the line breaks it inserts are skipped
            // when decoding.
            val encryptedData = android.util.Base64.decode(text, android.util.Base64.DEFAULT)
            val cipher = getCipher()
            // The layout is the IV, then the ciphertext with the 16-byte tag at its end; input
            // shorter than 12 bytes makes copyOfRange throw, which ends in an empty string.
            val iv = encryptedData.copyOfRange(0, IV_LENGTH_BYTES)
            // When no key exists yet, this creates one and migrates, and data encrypted under an
            // earlier key then fails at doFinal.
            val secretKey = getOrCreateSecretKey(context)
            val spec = GCMParameterSpec(DEFAULT_TAG_LENGTH_BITS, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            val cipherText = encryptedData.copyOfRange(IV_LENGTH_BYTES, encryptedData.size)
            // GCM checks the tag here, so altered data or a different key throws instead of
            // returning wrong text.
            val decryptedData = cipher.doFinal(cipherText)
            return String(decryptedData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            LogUtils.e(TAG, "DecryptString error: ${e.message}", e)
        }
        return ""
    }

    /**
     * @param context      上下文
     * @param text         需要进行加密的原始字符串
     * @return             加密后的字符串
     */
    fun encryptData(context: Context, text: String): String {
        // Whitespace-only text returns an empty string without encrypting, while decryptData skips
        // only empty input.
        if (text.isBlank()) return ""
        try {
            val cipher = getCipher()
            // No IV is passed, so the key store generates a fresh one for each call, and cipher.iv
            // is read only after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(context))

            val cipherText = cipher.doFinal(text.toByteArray(Charset.forName("UTF-8")))
            val iv = cipher.iv
            // For example, 5 UTF-8 bytes give 21 bytes of ciphertext and tag, so the buffer holds
            // 12 + 21 = 33 bytes, which Base64 turns into 44 characters.
            val encryptedData = ByteArray(iv.size + cipherText.size)
            System.arraycopy(iv, 0, encryptedData, 0, iv.size)
            System.arraycopy(cipherText, 0, encryptedData, iv.size, cipherText.size)

            return android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT)
        } catch (e: Exception) {
            LogUtils.e(TAG, "EncryptString error: ${e.message}", e)
        }

        return ""
    }

}
