/*
 * Adapts a native AES context, driven through AesCrypto's static init, update, updateAad, doFinal
 * and clean calls, to the JCE CipherSpi contract. Every engineInit overload funnels into init,
 * which validates the mode-specific parameters and stores the native handle in ctx; the update and
 * final methods then need that handle, which checkInit enforces. When decrypting, engineUpdate
 * holds back the last bufferLen bytes in buffer so that engineDoFinal can split the trailing GCM
 * tag off before the last native update. engineDoFinal pushes its data through engineUpdate with
 * offset -1, appends the native doFinal output and, when encrypting, the tag, then reset zeroes
 * ctx so init must run again. Each nested final class fixes one mode and padding pair.
 */
package com.heytap.omasjce.crypto.spi;

import com.heytap.omasjce.crypto.AesCrypto;
import com.heytap.omasjce.security.JniErrorCode;
import com.heytap.omasjce.security.OmasException;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Mode and padding are fixed per instance by the constructor; opMode, key, param and ctx change
 * with each init.
 */
public abstract class AesCipher extends OmasCipherSpi {
    private static final String TAG = "AesCipher";
    protected static final String ALGORITHM = "AES";
    protected static final String ECB_MODE = "ECB";
    protected static final String CBC_MODE = "CBC";
    protected static final String CFB_MODE = "CFB";
    protected static final String OFB_MODE = "OFB";
    protected static final String CTR_MODE = "CTR";
    protected static final String GCM_MODE = "GCM";

    protected static final String NO_PADDING = "NoPadding";
    protected static final String PKCS7PADDING = "PKCS7Padding";
    protected static final String ZERO_PADDING = "ZeroPadding";
    protected static final String ISO7816_4_PADDING = "ISO7816_4Padding";
    protected static final String ANSI923_PADDING = " ANSI923Padding";
    protected static final String ISO10126_PADDING = "ISO10126Padding";

    /**
     * Reported by engineGetBlockSize; AES always works on 16-byte (128-bit) blocks whatever the
     * key size.
     */
    protected static final int BLOCK_SIZE = 16;

    @Override
    protected void engineInit(int option, Key key, SecureRandom random)
            throws InvalidKeyException {
        try {
            // A null parameter spec is only accepted by init for ECB; other modes throw
            // OmasException there. InvalidAlgorithmParameterException is rewrapped because this
            // overload may only declare InvalidKeyException.
            init(option, key, null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException("Wrong parameters", e);
        }
    }

    /**
     * 解密时在 buffer 中保留末尾 bufferLen 字节（含 GCM tag），其余数据交给底层 update；
     * inputOffset 为 -1 时表示由 engineDoFinal 调用
     *
     * @param input       input text
     * @param inputOffset input offset
     * @param inputLen    input length
     * @return 底层 update 的结果
     */

    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        // Requires a live ctx and a non-empty key, so init must have run since the last reset.
        checkInit();
        byte[] update;
        try {
            // Empty or null input returns the shared empty array and leaves buffer and the native
            // context untouched; this also covers engineDoFinal passing an empty remainder.
            if (input == null || input.length == 0) {
                return B0;
            } else if (inputOffset == -1) {
                //由汇总方法调用
                update = new byte[inputLen];
                // Offset -1 marks a call from engineDoFinal, which has already merged buffer into
                // input and removed the tag, so the array is copied from index 0 and buffer is not
                // consulted.
                System.arraycopy(input, 0, update, 0, inputLen);
            } else if (opMode != AesCrypto.DECRYPT) {
                //加密
                update = new byte[inputLen];
                System.arraycopy(input, inputOffset, update, 0, inputLen);
            } else {
                // Bytes that can be released are everything held plus the new input, minus the
                // bufferLen bytes kept back, never below 0. Example with a 16-byte GCM tag
                // (bufferLen 32): buffer 10, inputLen 40 gives enLength 18 and nextBufferLen 32.
                // For non-GCM modes bufferLen keeps its default 0 because only the GCM branch of
                // init sets it, so all data is released and nothing is held.
                int enLength = Math.max(buffer.length + inputLen - bufferLen, 0);
                update = new byte[enLength];
                int nextBufferLen = Math.min((buffer.length + inputLen), bufferLen);
                byte[] bufferNext = new byte[nextBufferLen];

                // Either the released bytes come wholly from the old buffer, or they use all of it
                // and part of the input. Example: buffer 30, inputLen 5, bufferLen 32 gives
                // enLength 3, so 3 buffer bytes go out and the other 27 plus the 5 input bytes
                // form the new 32-byte buffer.
                if (buffer.length >= enLength) {
                    System.arraycopy(buffer, 0, update, 0, enLength);
                    System.arraycopy(buffer, enLength, bufferNext, 0, buffer.length - enLength);
                    System.arraycopy(input, inputOffset, bufferNext, buffer.length - enLength, inputLen);
                } else {
                    System.arraycopy(buffer, 0, update, 0, buffer.length);
                    // Example from above: buffer 10, inputLen 40, enLength 18, so all 10 buffer
                    // bytes and the first 8 input bytes are released.
                    System.arraycopy(input, inputOffset, update, buffer.length, enLength - buffer.length);

                    // The held part then starts right after the released input bytes: 8 bytes into
                    // the input in the example, copying 32 bytes.
                    System.arraycopy(input, inputOffset + enLength - buffer.length, bufferNext, 0, nextBufferLen);
                }
                // After this step buffer never holds more than bufferLen bytes.
                buffer = bufferNext;
            }
        } catch (Exception e) {
            // A failed copy, such as one caused by an offset or length outside the input array,
            // releases the native context before the exception is rethrown unchanged.
            AesCrypto.clean(ctx);
            throw e;
        }
        try {
            // Native failures come back as exceptions whose message is translated through
            // JniErrorCode into an OmasException.
            return AesCrypto.update(ctx, padding, update, update.length);
        } catch (Exception e) {
            throw new OmasException(JniErrorCode.getMessage(e.getMessage()));
        }
    }

    @Override
    protected void engineInit(int option, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        init(option, key, params, random);
    }

    @Override
    protected void engineInit(int option, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // A null AlgorithmParameters is treated exactly like a missing spec; otherwise the generic
        // spec is extracted and init does the type checks.
        if (params == null) {
            init(option, key, null, random);
        } else {
            try {
                AlgorithmParameterSpec spec = params.getParameterSpec(AlgorithmParameterSpec.class);
                init(option, key, spec, random);
            } catch (InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException("Wrong parameter", e);
            }
        }
    }

    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws ShortBufferException {
        // The length check uses the bytes actually produced, so when ShortBufferException is
        // thrown the native update and the buffer change have already happened.
        checkInit();
        byte[] out = engineUpdate(input, inputOffset, inputLen);
        if (out.length > output.length - outputOffset) {
            throw new ShortBufferException("Output Buffer Too Short");
        } else {
            System.arraycopy(out, 0, output, outputOffset, out.length);
            return out.length;
        }
    }

    /**
     * Mode must be set before padding, because engineSetPadding accepts PKCS7Padding only when
     * mode is already ECB or CBC. Any rejection becomes an unchecked ProviderException.
     */
    protected AesCipher(String mode, String padding) {
        try {
            this.engineSetMode(mode);
            this.engineSetPadding(padding);
        } catch (GeneralSecurityException e) {
            throw new ProviderException(e);
        }
    }

    /**
     * 解密时从缓存与输入末尾截取 GCM tag，加密时在结果末尾附加 tag
     *
     * @param input       input text
     * @param inputOffset input offset
     * @param inputLen    input length
     * @return update 结果、doFinal 结果与 tag 的拼接
     */

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) {

        checkInit();
        byte[] output = B0;
        byte[] update;
        final byte[] finalUpdate;
        int tagLen = 0;
        byte[] tag = B0;

        try {
            if (mode == AesCrypto.GCM) {
                // GCMParameterSpec gives the tag length in bits, for example 128 becomes 16 bytes;
                // init guarantees param is a GCMParameterSpec in GCM mode. In other modes tagLen
                // stays 0 and tag stays empty.
                tagLen = ((GCMParameterSpec) param).getTLen() / 8;
                tag = new byte[tagLen];
            }

            // With no new input, decryption works only on what engineUpdate held back in buffer.
            if (input == null || input.length == 0) {
                if (opMode == AesCrypto.DECRYPT) {
                    //解密处理情况，本地有残余数据
                    if (buffer.length < tagLen) {
                        //密文长度小于 tag长度
                        throw new OmasException("cipher text is too short");
                    } else {
                        // Example: a 32-byte buffer with a 16-byte tag leaves 16 ciphertext bytes,
                        // and the last 16 bytes become the tag.
                        finalUpdate = new byte[buffer.length - tagLen];
                        System.arraycopy(buffer,
                                0, finalUpdate, 0, finalUpdate.length);
                        //截取 tag
                        System.arraycopy(buffer, (buffer.length - tagLen),
                                tag, 0, tagLen);
                        // Offset -1 makes engineUpdate send the array straight to the native
                        // update without holding anything back again.
                        update = engineUpdate(finalUpdate, -1, finalUpdate.length);
                    }

                } else {              //加密处理情况 input==null
                    // Encrypting with no final input sends nothing through update; native doFinal
                    // alone produces the remaining output and the tag.
                    update = B0;
                    finalUpdate = B0;
                }
            } else {
                if (opMode == AesCrypto.DECRYPT) {
                    if (buffer.length + inputLen < tagLen) {
                        //密文长度小于 tag长度
                        throw new OmasException("cipher text is too short");
                    } else {
                        // Ciphertext left once the tag is removed from held plus new bytes.
                        // Example: buffer 32, inputLen 10, tagLen 16 gives 26, so 26 buffer bytes
                        // are ciphertext and the tag is the buffer's last 6 bytes followed by the
                        // 10 input bytes. Outside GCM tagLen is 0, so everything is ciphertext and
                        // the tag copies move nothing.
                        int maxPadding = buffer.length + inputLen - tagLen;
                        finalUpdate = new byte[maxPadding];

                        if (buffer.length >= maxPadding) {
                            System.arraycopy(buffer, 0, finalUpdate, 0, maxPadding);
                            System.arraycopy(buffer, maxPadding, tag, 0, buffer.length - maxPadding);
                            System.arraycopy(input, inputOffset, tag, buffer.length - maxPadding, inputLen);
                        } else {
                            // Example: buffer 5, inputLen 40, tagLen 16 gives maxPadding 29, so
                            // the ciphertext is all 5 buffer bytes plus the first 24 input bytes
                            // and the tag is input bytes 24 to 39.
                            System.arraycopy(buffer, 0, finalUpdate, 0, buffer.length);
                            System.arraycopy(input, inputOffset, finalUpdate, buffer.length, maxPadding - buffer.length);

                            System.arraycopy(input, inputOffset + (maxPadding - buffer.length),
                                    tag, 0, tagLen);
                        }
                        update = engineUpdate(finalUpdate, -1, finalUpdate.length);
                    }
                } else {
                    //加密情况
                    finalUpdate = new byte[inputLen];
                    // Encryption holds nothing back, so the whole final input is passed through
                    // engineUpdate with offset -1.
                    System.arraycopy(input, inputOffset, finalUpdate, 0, inputLen);
                    update = engineUpdate(finalUpdate, -1, finalUpdate.length);
                }
            }

        } catch (Exception e) {
            // Any failure while splitting or updating, including the short ciphertext case,
            // releases the native context and surfaces as an OmasException with its message passed
            // through JniErrorCode.
            AesCrypto.clean(ctx);
            throw new OmasException(JniErrorCode.getMessage(e.getMessage()));
        }

        byte[] doFinal;
        try {
            if (opMode == AesCrypto.ENCRYPT) {
                // The tag array is handed to doFinal and then taken as output, so whatever doFinal
                // leaves in it is appended after the ciphertext; outside GCM it is empty and
                // nothing is appended.
                doFinal = AesCrypto.doFinal(ctx, padding, tag);
                output = tag;
            } else {

                // When decrypting, the tag split off above is handed to doFinal, while output
                // stays empty so no tag is appended to the plaintext.
                doFinal = AesCrypto.doFinal(ctx, padding, tag);
            }
        } catch (Exception e) {
            throw new OmasException(JniErrorCode.getMessage(e.getMessage()));
        }

        //三部分总长度：update 结果 + doFinal 结果 + tag
        byte[] engFinal = new byte[update.length + doFinal.length + output.length];

        //update 结果部分
        if (update.length != 0) {
            // Layout of the result is update output, then doFinal output, then the tag when
            // encrypting in GCM.
            System.arraycopy(update, 0, engFinal, 0, update.length);
        }

        //doFinal 部分
        System.arraycopy(doFinal, 0, engFinal, update.length, doFinal.length);

        //tag 部分
        if (output.length != 0) {
            // output is only non-empty when it is the tag array, whose length is exactly tagLen.
            System.arraycopy(output, 0, engFinal,
                    update.length + doFinal.length, tagLen);
        }
        //重置缓存与上下文
        reset();
        return engFinal;
    }

    /**
     * 获取块大小
     *
     * @return int  块大小
     */
    @Override
    protected int engineGetBlockSize() {
        // Always 16 for every mode, unlike the 0 returned by the shared base class.
        return BLOCK_SIZE;
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // Names are matched exactly and case-sensitively; a null name throws NullPointerException
        // from the string switch.
        switch (mode) {
            case ECB_MODE:
                this.mode = AesCrypto.ECB;
                break;
            case CBC_MODE:
                this.mode = AesCrypto.CBC;
                break;
            case CTR_MODE:
                this.mode = AesCrypto.CTR;
                break;
            case GCM_MODE:
                this.mode = AesCrypto.GCM;
                break;
            case CFB_MODE:
                this.mode = AesCrypto.CFB;
                break;
            case OFB_MODE:
                this.mode = AesCrypto.OFB;
                break;
            default:
                throw new NoSuchAlgorithmException("UNKnow mode:" + mode);
        }
    }

    @Override
    protected void engineSetPadding(String padding)
            throws NoSuchPaddingException {
        // Apart from PKCS7Padding, every padding name is accepted whatever the mode, and the
        // stored code is passed to each native update and doFinal.
        switch (padding) {
            case NO_PADDING:
                this.padding = AesCrypto.NO_PADDING;
                break;
            case PKCS7PADDING:
                if (mode == AesCrypto.ECB || mode == AesCrypto.CBC) {
                    this.padding = AesCrypto.PKCS7PADDING;
                } else {
                    throw new NoSuchPaddingException("UNKnow Padding:" + padding);
                }
                break;
            case ZERO_PADDING:
                this.padding = AesCrypto.ZERO_PADDING;
                break;
            case ISO7816_4_PADDING:
                this.padding = AesCrypto.ISO7816_4_PADDING;
                break;
            case ISO10126_PADDING:
                this.padding = AesCrypto.ISO10126_PADDING;
                break;
            case ANSI923_PADDING:
                this.padding = AesCrypto.ANSI923_PADDING;
                break;
            default:
                throw new NoSuchPaddingException("UNKnow Padding:" + padding);
        }
    }

    @Override
    protected void engineUpdateAAD(byte[] aad, int aadOffset, int aadLen) {
        // AAD is only accepted in GCM mode and only after init has created the context.
        checkInit();
        if (mode != AesCrypto.GCM) {
            throw new OmasException("this mode not support updateAad");
        }
        // A null or empty array is rejected even when aadLen is 0, and aadLen above 255 is
        // rejected, so each call passes between 1 and 255 bytes.
        if (aad == null || aad.length == 0) {
            throw new OmasException("aad is null");
        } else if (aadLen > 255) {
            throw new OmasException("aad length more than 255:");
        } else {
            // The slice at aadOffset is copied into its own array so the native call gets exactly
            // aadLen bytes starting at index 0.
            byte[] dubAad = new byte[aadLen];
            System.arraycopy(aad, aadOffset, dubAad, 0, aadLen);
            try {
                AesCrypto.updateAad(ctx, dubAad, dubAad.length);
            } catch (Exception e) {
                throw new OmasException(JniErrorCode.getMessage(e.getMessage()));
            }
        }
    }

    protected void init(int optMode, Key key, AlgorithmParameterSpec param, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {

        // Rejects a second init that repeats the same mode, key and spec while a context is still
        // live.
        checkReInit(optMode, key, param);
        // A null key keeps the key from an earlier init; keyBits below reads this.key, so a key
        // must have been supplied at least once.
        if (key != null) {
            this.key = key.getEncoded();
        }
        // Only Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE are accepted and are mapped to the
        // AesCrypto codes used by the native calls and by the opMode checks above.
        switch (optMode) {
            case Cipher.ENCRYPT_MODE:
                this.opMode = AesCrypto.ENCRYPT;
                break;
            case Cipher.DECRYPT_MODE:
                this.opMode = AesCrypto.DECRYPT;
                break;
            default:
                throw new InvalidKeyException("UNKnow Option Mode:" + this.opMode);
        }

        // Key size comes from the encoded key length, for example 32 bytes gives 256 bits.
        int keyBits = this.key.length * 8;
        // Only ECB may run without parameters; it is initialised with an empty IV of length 0.
        if (param == null) {
            if (mode != AesCrypto.ECB) {
                throw new OmasException("Algorithm Parameter is null");
            }

            try {
                ctx = AesCrypto.init(this.opMode, mode, this.key, keyBits, B0, 0);
            } catch (Exception e) {
                throw new OmasException(JniErrorCode.getMessage(e.getMessage()));
            }
        } else {
            // ECB takes no IV, so any supplied spec is refused.
            if (mode == AesCrypto.ECB) {
                throw new OmasException("AES/ECB algorithm not support this parameter");
            }
            this.param = param;

            int ivLen;
            if (mode == AesCrypto.GCM) {
                GCMParameterSpec gcmParam = (GCMParameterSpec) this.param;
                int tagLen = gcmParam.getTLen();
                int tagLenByte = tagLen / 8;
                // Size of the decryption holdback: one 16-byte block plus the tag, for example 16
                // + 16 = 32 for a 128-bit tag.
                bufferLen = 16 + tagLenByte;
                // The tag must be a whole number of bytes from 12 to 16, that is 96 to 128 bits;
                // 120 bits gives 15 and passes, while 100 bits fails because 100 % 8 is 4.
                if (!(tagLen % 8 != 0 || tagLenByte < 12 || tagLenByte > 16)) {
                    iv = ((GCMParameterSpec) this.param).getIV();
                    ivLen = iv.length;
                    if (ivLen != 16 && ivLen != 12) {
                        throw new InvalidAlgorithmParameterException("GCM mode Iv length must be 16/12");
                    }
                } else {
                    throw new InvalidAlgorithmParameterException("Unsupported tag length value; must be one of {16, 15, 14, 13, 12}");
                }
            } else {
                // Every non-GCM mode with parameters needs an IvParameterSpec carrying exactly 16
                // bytes; any other spec type fails with ClassCastException.
                iv = ((IvParameterSpec) param).getIV();
                ivLen = iv.length;
                if (ivLen != 16) {
                    throw new InvalidAlgorithmParameterException("Invalid iv length: mode is not GCM ,iv length must be 16");
                }
            }

            try {
                // The returned handle is stored in ctx; a non-zero value is what checkInit and
                // checkReInit treat as initialised.
                ctx = AesCrypto.init(this.opMode, this.mode, this.key, keyBits, this.iv, ivLen);
            } catch (Exception e) {
                throw new OmasException(JniErrorCode.getMessage(e.getMessage()));
            }
        }
    }

    public static final class AES_CBC_PKCS7Padding extends AesCipher {
        public AES_CBC_PKCS7Padding() {
            super(CBC_MODE, PKCS7PADDING);
        }
    }

    public static final class AES_CBC_NoPadding extends AesCipher {
        public AES_CBC_NoPadding() {
            super(CBC_MODE, NO_PADDING);
        }
    }

    public static final class AES_ECB_NoPadding extends AesCipher {
        public AES_ECB_NoPadding() {
            super(ECB_MODE, NO_PADDING);
        }
    }

    /**
     * AES_GCM, AES_GCM_NoPadding and AES all set up the same GCM cipher with no padding.
     */
    public static final class AES_GCM extends AesCipher {
        public AES_GCM() {
            super(GCM_MODE, NO_PADDING);
        }
    }

    public static final class AES_GCM_NoPadding extends AesCipher {
        public AES_GCM_NoPadding() {
            super(GCM_MODE, NO_PADDING);
        }
    }

    public static final class AES extends AesCipher {
        public AES() {
            super(GCM_MODE, NO_PADDING);
        }
    }

    public static final class AES_CFB_NoPadding extends AesCipher {
        public AES_CFB_NoPadding() {
            super(CFB_MODE, NO_PADDING);
        }
    }

    public static final class AES_OFB_NoPadding extends AesCipher {
        public AES_OFB_NoPadding() {
            super(OFB_MODE, NO_PADDING);
        }
    }

    public static final class AES_CTR_NoPadding extends AesCipher {
        public AES_CTR_NoPadding() {
            super(CTR_MODE, NO_PADDING);
        }
    }

    /**
     * The constructor sets ECB before the padding, which is why PKCS7Padding passes the mode check
     * here.
     */
    public static final class AES_ECB_PKCS7Padding extends AesCipher {
        public AES_ECB_PKCS7Padding() {
            super(ECB_MODE, PKCS7PADDING);
        }
    }
}
