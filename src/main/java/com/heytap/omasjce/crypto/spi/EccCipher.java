/*
 * Provides a CipherSpi base for ECC ciphers on top of the shared OmasCipherSpi state. The init
 * overloads record the raw Cipher mode constant, the encoded key and an OmasEeccParamSpec, while
 * mode and padding names are ignored. Both doFinal forms run the matching engineUpdate and then
 * reset. The base engineUpdate always throws; ECIES_NONE_PKCS5Padding overrides it to return null,
 * which the output-array update reports as 0 bytes written.
 */
package com.heytap.omasjce.crypto.spi;

import com.heytap.omasjce.security.OmasException;
import com.heytap.omasjce.spec.OmasEeccParamSpec;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public abstract class EccCipher extends OmasCipherSpi {

    /**
     * Set by init only from an OmasEeccParamSpec; an init with a null spec keeps the previous one.
     */
    protected OmasEeccParamSpec paramSpec;


    public static final class ECIES_NONE_PKCS5Padding extends EccCipher {
        public ECIES_NONE_PKCS5Padding() {
            // Empty names are enough because engineSetMode and engineSetPadding ignore their
            // arguments.
            super("", "");
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            // Whatever the input, null is returned, and the output-array engineUpdate turns that
            // null into 0 bytes written.
            if (input != null && input.length != 0) {
                byte[] out = new byte[inputLen];
                System.arraycopy(input, inputOffset, out, 0, inputLen);
            }
            return null;
        }
    }


    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
            throws IllegalBlockSizeException, BadPaddingException {
        // The result is whatever engineUpdate returns, null for ECIES_NONE_PKCS5Padding, and reset
        // then clears buffer and ctx.
        byte[] out = this.engineUpdate(input, inputOffset, inputLen);
        this.reset();
        return out;
    }

    @Override
    protected void engineInit(int optMode, Key key, SecureRandom random)
            throws InvalidKeyException {
        try {
            this.init(optMode, key, null, random);
        } catch (InvalidAlgorithmParameterException e) {

            // Only the message is carried over, because this overload may only throw
            // InvalidKeyException.
            throw new InvalidKeyException(e.getMessage());
        }
    }


    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        throw new OmasException("The Algorithm Not Support This Methods");
    }

    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen,
                               byte[] output, int outputOffset) throws ShortBufferException {
        byte[] out = this.engineUpdate(input, inputOffset, inputLen);
        // A null result from engineUpdate counts as no output instead of reaching the length
        // check.
        if (out == null) {
            return 0;
        }
        if ((out.length > (output.length - outputOffset))) {
            throw new ShortBufferException("The Output Buffer Too Short");
        }
        System.arraycopy(out, 0, output, outputOffset, out.length);
        return out.length;
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen,
                                byte[] output, int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {

        // Overrides the OmasCipherSpi version, so output is written by engineUpdate directly
        // instead of through the byte-array engineDoFinal.
        int ret = this.engineUpdate(input, inputOffset, inputLen, output, outputOffset);
        this.reset();
        return ret;
    }

    @Override
    protected void engineInit(int optMode, Key key, AlgorithmParameterSpec paramSpec, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        this.init(optMode, key, paramSpec, random);
    }

    @Override
    protected void engineInit(int optMode, Key key, AlgorithmParameters paramSpec, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // A null AlgorithmParameters is handled as a missing spec, keeping any spec from an
        // earlier init.
        if (paramSpec == null) {
            this.init(optMode, key, null, random);
        } else {
            try {

                AlgorithmParameterSpec params = paramSpec.getParameterSpec(AlgorithmParameterSpec.class);
                this.init(optMode, key, params, random);
            } catch (InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException("Wrong Algorithm Parameters:", e);
            }
        }
    }

    protected EccCipher(String mode, String paddingString) {
        try {
            this.engineSetMode(mode);
            this.engineSetPadding(paddingString);
        } catch (GeneralSecurityException e) {

            // With the no-op setters shown, nothing is thrown here; any GeneralSecurityException
            // from an override would become an unchecked OmasException.
            throw new OmasException(e.getMessage());
        }
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        //加解密暂不处理 mode 模式
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        //加解密暂不处理 padding
    }

    private void init(int optMode,
                      Key key,
                      AlgorithmParameterSpec paramsSpec,
                      SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Unlike AesCipher, opMode keeps the Cipher constant itself; wrap and unwrap modes are
        // refused.
        if (optMode != Cipher.ENCRYPT_MODE && optMode != Cipher.DECRYPT_MODE) {
            throw new InvalidKeyException("UNKnow Option Mode:" + optMode);
        }

        this.opMode = optMode;
        if (paramsSpec != null) {
            // Any spec that is not an OmasEeccParamSpec is refused; a null spec leaves paramSpec
            // unchanged.
            if (paramsSpec instanceof OmasEeccParamSpec) {
                this.paramSpec = (OmasEeccParamSpec) paramsSpec;
            } else {
                throw new InvalidAlgorithmParameterException("Parameters Is Null");
            }

        }

        // A null key keeps the earlier key; ctx is never set here, so methods that call checkInit
        // would still fail.
        if (key != null) {
            this.key = key.getEncoded();
        }

    }


}
