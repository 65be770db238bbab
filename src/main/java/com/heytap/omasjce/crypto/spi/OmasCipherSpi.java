/*
 * Holds the state and defaults shared by the provider's CipherSpi classes: encoded key, IV,
 * parameter spec, integer operation, mode and padding codes, a decryption holdback buffer with its
 * size limit, and ctx, a native handle where 0 means not initialised. checkInit guards operations,
 * checkReInit refuses a repeat of the same init on a live context, and reset returns buffer and
 * ctx to their starting values.
 */
package com.heytap.omasjce.crypto.spi;

import com.heytap.omasjce.security.OmasException;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public abstract class OmasCipherSpi extends CipherSpi {
    /**
     * Shared empty result and initial buffer; it has no elements, so sharing it between instances
     * is harmless.
     */
    protected static final byte[] B0 = new byte[0];
    protected byte[] key;
    protected byte[] iv;
    protected AlgorithmParameterSpec param;
    protected int opMode;
    protected int mode;
    protected int padding;
    protected int bufferLen;


    protected byte[] buffer = B0;
    /**
     * 0 marks an uninitialised or reset cipher; checkInit refuses to run while it is 0.
     */
    protected long ctx = 0;

    protected void checkInit() {
        if (this.ctx == 0) {
            throw new OmasException("Not Init Cipher");
        } else if (this.key == null || this.key.length == 0) {
            throw new OmasException("Not Init Cipher");
        }
    }

    protected void checkReInit(int optMode,
                               Key key,
                               AlgorithmParameterSpec paramsSpec) {

        // Any mode other than 2 (Cipher.DECRYPT_MODE) is folded to 0 before being compared with
        // the stored opMode.
        if (optMode != 2){
            optMode = 0;
        }

        if ((ctx != 0) && (optMode == opMode)){
            byte[] temKey = key.getEncoded();
            // Throws only when a context is live, the mode matches, the encoded key bytes are
            // equal and the spec equals the stored one.
            if (Arrays.equals(temKey, this.key) && paramsSpec.equals(this.param)){
                throw new OmasException("Replay Init Cipher");
            }
        }
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen,
                                byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {

        // Subclass byte-array doFinal methods already reset, so the second reset below just
        // repeats it.
        byte[] out = this.engineDoFinal(input, inputOffset, inputLen);
        if ((out.length > (output.length - outputOffset))){
            throw new ShortBufferException("Output buffer too short");
        }
        System.arraycopy(out, 0, output, outputOffset, out.length);

        this.reset();
        return out.length;
    }


    @Override
    protected int engineGetBlockSize() {
        // Default for ciphers without a block size; AesCipher overrides it with 16.
        return 0;
    }


    @Override
    protected byte[] engineGetIV() {
        // The stored array itself is returned, and it is null until an init that takes an IV.
        return this.iv;
    }

    @Override
    protected int engineGetOutputSize(int param) {
        throw new OmasException("OmasProvider Not support");
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        return null;
    }



    /**
     * Only buffer and ctx are cleared; key, iv and param stay until the next init replaces them.
     */
    protected void reset() {
        buffer = B0;
        ctx = 0;
    }

}
