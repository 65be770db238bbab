/*
 * Wraps two private native routines behind public ECDSA and ECIES helpers. Each public method
 * forwards its arguments unchanged and adds only a fixed operation flag: SIGN or VERIFY for
 * eccSignature, and ENCRYPT or DECRYPT for eccCrypt. ecdsaVerify also reduces the native byte
 * array to a boolean. No state is kept between calls.
 */
package com.heytap.omasjce.crypto;

import androidx.annotation.Keep;

@Keep
public class EccCrypto {
    public static final int OSEC_MD_DEFAULT = 0;
    public static final int OSEC_MD_SHA224 = 1;
    public static final int OSEC_MD_SHA256 = 2;
    public static final int OSEC_MD_SHA384 = 3;
    public static final int OSEC_MD_SHA512 = 4;
    public static final int OSEC_MD_SM3 = 5;

    public static final int OSEC_RSA_PKCS1_PADDING = 1;
    public static final int OSEC_RSA_SSLV23_PADDING = 2;
    public static final int OSEC_RSA_NO_PADDING = 3;
    public static final int OSEC_RSA_PKCS1_OAEP_PADDING = 4;
    public static final int OSEC_RSA_X931_PADDING = 5;
    public static final int OSEC_RSA_PKCS1_PSS_PADDING = 6;
    public static final int OSEC_NO_PADDING = 7;
    public static final int OSEC_PKCS7_PADDING = 8;

    public static final int DECRYPT = 0;
    public static final int ENCRYPT = 1;

    public static final int SIGN = 0;
    public static final int VERIFY = 1;

    public EccCrypto() {
    }

    /**
     * The first argument selects the operation, and the public wrappers pass only SIGN or VERIFY
     * here and only ENCRYPT or DECRYPT to eccCrypt.
     */
    private static native byte[] eccSignature(int signVerify, int padding, int digestType, byte[] key, int keyLen, byte[] data, int dataLen,
            byte[] signature, int signatureLen) throws Exception;
    private static native byte[] eccCrypt(int enDecrypt, int padding, int digestType, byte[] key, int keyLen, byte[] data, int dataLen,
            byte[] encData, int encDataLen) throws Exception;

    public static byte[] ecdsaSign(int padding, int digestType, byte[] key, int keyLen, byte[] data, int dataLen,
            byte[] signature, int signatureLen) throws Exception {
        return eccSignature(SIGN, padding, digestType, key, keyLen, data, dataLen, signature, signatureLen);
    }

    public static boolean ecdsaVerify(int padding, int digestType, byte[] key, int keyLen, byte[] data, int dataLen,
            byte[] encData, int encDataLen) throws Exception {
        // Native exceptions are not caught here, so they reach the caller. Only a null or
        // zero-length result is read as a failed check, and any non-empty array counts as success.
        byte[] verify = eccSignature(VERIFY, padding, digestType, key, keyLen, data, dataLen, encData, encDataLen);
        if (verify == null || verify.length == 0) {
            return false;
        }
        return true;
    }

    public static byte[] eciesEncrypt(int padding, int digestType, byte[] key, int keyLen, byte[] data, int dataLen,
            byte[] encData, int encDataLen) throws Exception {
        return eccCrypt(ENCRYPT, padding, digestType, key, keyLen, data, dataLen, encData, encDataLen);
    }

    public static byte[] eciesDecrypt(int padding, int digestType, byte[] key, int keyLen, byte[] encData, int encDataLen,
            byte[] decryptData, int decryptDataLen) throws Exception {
        // Ciphertext goes into the data slot and decryptData into the trailing buffer slot, so
        // eccCrypt gets the same argument layout as for encryption, with only the flag changed.
        return eccCrypt(DECRYPT, padding, digestType, key, keyLen, encData, encDataLen, decryptData, decryptDataLen);
    }
}
