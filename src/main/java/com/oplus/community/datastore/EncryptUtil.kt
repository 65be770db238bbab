/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android key store under one alias
 * built from the package name. A lazily built singleton loads the key store and creates the pair
 * on first use. encryptString splits the UTF-8 text into 244-byte pieces, encrypts each with the
 * public key and Base64-encodes the joined blocks, and decryptString reverses this in 256-byte
 * steps with the private key. Both calls share the keyStore field and lock on the class object,
 * and any failure gives an empty string instead of an exception.
 */
package com.oplus.community.datastore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import com.oplus.community.logger.LogUtils
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import javax.crypto.Cipher

/**
 * @deprecated Should be replaced with EncryptUtilNew for company security requirements.
 */
@Deprecated("Should be replaced with EncryptUtilNew for company security requirements.", ReplaceWith("EncryptUtilNew"), level = DeprecationLevel.WARNING)
class EncryptUtil private constructor() {
    /**
     * Replaced by clearKeystore and read by both key lookups, so it refers to the key store
     * instance loaded last.
     */
    private lateinit var keyStore: KeyStore
    private val method = "ECB"
    /**
     * Resolves to RSA/ECB/PKCS1Padding; encryption and decryption must use the same
     * transformation, and its padding must be one the key was created to allow.
     */
    private val transformationPkcs1 = "RSA/" + method + "/PKCS1Padding"

    init {
        //加载android keystore模块
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        // A key store must be loaded before its aliases can be queried; the AndroidKeyStore
        // provider takes null as its load parameter.
        keyStore.load(null)

        // Runs in the constructor so the key pair exists before the singleton serves any encrypt
        // or decrypt call.
        createNewKeys()
    }

    companion object {
        private const val TAG = "EncryptUtil"
        /**
         * Evaluated when the companion is first initialized, so the application context must
         * already be set by then.
         */
        val communityKeyAlias = DataStoreModuleApp.applicationContext.packageName + "_1"
        /**
         * 单例模式
         */
        val instance: EncryptUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EncryptUtil()
        }
    }


    /**
     * 如果AndroidKeyStore中有默认的别名，不用创建，否则创建新的别名
     */
    private fun createNewKeys() {
        try {
            //如果AndroidKeyStore中没有默认的别名，则创建
            if (!keyStore.containsAlias(communityKeyAlias)) {
                val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                val parameterSpec = KeyGenParameterSpec.Builder(communityKeyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setUserAuthenticationRequired(false)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                keyPairGenerator.initialize(parameterSpec)
                keyPairGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
            // Generation errors are only logged, so the singleton is still built, and later calls
            // find no key and return an empty string.
            LogUtils.e(TAG, null, e)
        }

    }

    private fun getPrivateKeyByAlias(alias: String): PrivateKey? {
        return try {
            // Only the three key store exceptions are caught here; a missing alias makes getEntry
            // return null and the cast throw, which then reaches the caller's catch block.
            val privateKeyEntry = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
            privateKeyEntry.privateKey
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: UnrecoverableEntryException) {
            e.printStackTrace()
            null
        }
    }

    private fun getPublicKeyByAlias(alias: String): PublicKey? {
        return try {
            val privateKeyEntry = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
            // The public half is read from the certificate stored with the private entry, since
            // the entry holds no separate public key object.
            privateKeyEntry.certificate.publicKey
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: UnrecoverableEntryException) {
            e.printStackTrace()
            null
        }
    }

    fun clearKeystore(alias: String?) {
        try {
            // A fresh instance is loaded before deleting, and it replaces the shared field. Keys
            // are created only in init, so once the community alias is deleted, encrypt and
            // decrypt return an empty string for the rest of this singleton's life.
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(alias)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param decryptWord encrypt string
     * @return origin string
     */
    fun decryptString(decryptWord: String?): String {
        // Null or empty input returns an empty string without touching the key store.
        if (decryptWord == null || decryptWord.isEmpty()) return ""
        // Locks on the class object, so encryption and decryption from different threads run one
        // at a time over the shared keyStore field.
        synchronized(EncryptUtil::class.java) {
            var strBack: String? = null
            try {
                val privateKey = getPrivateKeyByAlias(communityKeyAlias)
                val cipher = Cipher.getInstance(transformationPkcs1)
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                var streamIndex = 0
                var inputLen: Int
                val streamBack = ByteArrayOutputStream()
                // Must use the same URL_SAFE flag as encryptString, or the decoded bytes will not
                // be the blocks that were written.
                val encryptBytes = Base64.decode(decryptWord, Base64.URL_SAFE)
                inputLen = encryptBytes.size
                while (inputLen - streamIndex > 0) {
                    val buffer: ByteArray
                    // Each RSA block is decrypted on its own, in 256-byte steps, the block length
                    // a 2048-bit key produces; for example 768 decoded bytes give three
                    // decryptions whose plaintexts are appended in order.
                    if (inputLen - streamIndex > 256) {
                        buffer = cipher.doFinal(encryptBytes, streamIndex, 256)
                    } else {
                        buffer = cipher.doFinal(encryptBytes, streamIndex, inputLen - streamIndex)
                    }
                    streamBack.write(buffer, 0, buffer.size)
                    streamIndex += 256
                }
                val backBytes = streamBack.toByteArray()
                streamBack.close()
                strBack = String(backBytes, charset = Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "in decryptString error:", e)
            }

            // A failure anywhere above leaves strBack null, so callers get an empty string and
            // cannot tell it from an empty original.
            return strBack ?: ""
        }
    }

    /**
     * @param encryptWord origin string
     * @return encrypt string
     */
    fun encryptString(encryptWord: String): String {
        // isBlank means text made only of whitespace also comes back as an empty string, so it
        // does not round-trip.
        if (encryptWord.isBlank()) return ""
        synchronized(EncryptUtil::class.java) {
            var strBack: String? = null
            try {
                val publicKey = getPublicKeyByAlias(communityKeyAlias)
                val cipher = Cipher.getInstance(transformationPkcs1)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                var streamIndex = 0
                var inputLen: Int
                val streamBack = ByteArrayOutputStream()
                var rebackBuf: ByteArray
                val wordBytes = encryptWord.toByteArray(Charsets.UTF_8)
                inputLen = wordBytes.size
                while (inputLen - streamIndex > 0) {
                    // PKCS#1 v1.5 padding takes at least 11 bytes of a block, so a 256-byte block
                    // carries at most 245 plaintext bytes and 244 stays below that. For example,
                    // 500 UTF-8 bytes are encrypted as pieces of 244, 244 and 12 bytes, giving
                    // three 256-byte blocks, 768 bytes in all.
                    if (inputLen - streamIndex > 244) {
                        rebackBuf = cipher.doFinal(wordBytes, streamIndex, 244)
                    } else {
                        rebackBuf = cipher.doFinal(wordBytes, streamIndex, inputLen - streamIndex)
                    }
                    streamBack.write(rebackBuf, 0, rebackBuf.size)
                    streamIndex += 244
                }
                val backBytes = streamBack.toByteArray()
                streamBack.close()
                // URL_SAFE output is what decryptString expects when it decodes.
                strBack = Base64.encodeToString(backBytes, Base64.URL_SAFE)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "in encryptString error:" + e.message)
            }

            return strBack ?: ""
        }
    }


}
