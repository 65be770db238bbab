/*
 * Wraps two private native routines behind public RSA sign, verify, encrypt and decrypt helpers,
 * each adding a fixed SIGN, VERIFY, ENCRYPT or DECRYPT flag. Unlike the ECC wrappers, the key is
 * passed without a length. No state is kept between calls.
 */
package com.heytap.omasjce.crypto;

import androidx.annotation.Keep;

@Keep
public class RsaCrypto {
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

    public RsaCrypto() {
    }

    private static native byte[] rsaSignature(int signVerify, int padding, int digestType, byte[] key, byte[] data, int dataLen,
            byte[] signature, int signatureLen) throws Exception;
    private static native byte[] rsaCrypt(int enDecrypt, int padding, int digestType, byte[] key, byte[] data, int dataLen,
            byte[] encData, int encDataLen) throws Exception;

    public static byte[] rsaSign(int padding, int digestType, byte[] key, byte[] data, int dataLen) throws Exception {
        // Signing has no existing signature to supply, so the trailing pair is null and 0, and the
        // native result is returned unchanged.
        return rsaSignature(SIGN, padding, digestType, key, data, dataLen, null, 0);
    }

    public static boolean rsaVerify(int padding, int digestType, byte[] key, byte[] data, int dataLen,
            byte[] encData, int encDataLen) throws Exception {
        try {
            // The returned bytes are discarded, so verification fails only when the native call
            // throws. Any Exception, whatever its cause, yields false instead of propagating,
            // unlike ecdsaVerify.
            rsaSignature(VERIFY, padding, digestType, key, data, dataLen, encData, encDataLen);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static byte[] rsaEncrypt(int padding, int digestType, byte[] key, byte[] data, int dataLen,
            byte[] encData, int encDataLen) throws Exception {
        return rsaCrypt(ENCRYPT, padding, digestType, key, data, dataLen, encData, encDataLen);
    }

    public static byte[] rsaDecrypt(int padding, int digestType, byte[] key, byte[] encData, int encDataLen,
            byte[] decryptData, int decryptDataLen) throws Exception {
        // Ciphertext fills the data slot and decryptData the trailing buffer slot, mirroring the
        // layout rsaEncrypt uses.
        return rsaCrypt(DECRYPT, padding, digestType, key, encData, encDataLen, decryptData, decryptDataLen);
    }
}
