/*
 * Exposes native AES routines to Java as static native methods, with integer codes for direction,
 * padding and cipher mode. init returns a long handle that updateAad, update, doFinal and clean
 * all take, so streaming work goes through that handle. gcmEncrypt and gcmDecrypt take no handle
 * and receive key, IV, AAD and data in a single call.
 */
package com.heytap.omasjce.crypto;

import androidx.annotation.Keep;

@Keep
public class AesCrypto {
    public static final int DECRYPT = 0;
    public static final int ENCRYPT = 1;
    public static final int PKCS7PADDING = 1;
    public static final int ISO7816_4_PADDING = 2;
    public static final int ANSI923_PADDING = 3;
    public static final int ISO10126_PADDING = 4;
    public static final int ZERO_PADDING = 5;
    public static final int NO_PADDING = 256;
    public static final int CTR = 0;
    public static final int ECB = 418;
    public static final int CBC = 419;
    public static final int OFB = 420;
    public static final int CFB = 421;
    public static final int GCM = 422;

    public AesCrypto() {
    }

    /**
     * Each array is passed with a separate length argument, and the long returned here is the
     * handle that the stateful calls below expect.
     */
    public static native long init(int cipher, int padding, byte[] key, int keyLen, byte[] iv, int ivLen) throws Exception;
    public static native void updateAad(long handle, byte[] aad, int aadLen) throws Exception;
    public static native byte[] update(long handle, int cryptoType, byte[] data, int dataLen) throws Exception;
    public static native byte[] doFinal(long handle, int cryptoType, byte[] signature) throws Exception;
    public static native void clean(long handle);
    public static native byte[] gcmEncrypt(byte[] key, int keyLen, byte[] iv, int ivLen, byte[] aad, int aadLen, byte[] data, int dataLen,
                                          byte[] gcmData, int gcmDataLen);
    public static native byte[] gcmDecrypt(byte[] key, int keyLen, byte[] iv, int ivLen, byte[] aad, int aadLen, byte[] data, int dataLen,
                                          byte[] gcmData, int gcmDataLen);
}
