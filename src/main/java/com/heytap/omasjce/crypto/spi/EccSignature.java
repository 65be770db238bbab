/*
 * Provides a SignatureSpi base for ECC signatures on top of OmasSignatureSpi. Data from both
 * update overloads goes through updateInput, keys are kept as encoded bytes, and the parameter
 * spec comes from engineSetParameter. checkParam requires a spec and input before signing or
 * verifying; the ECDSA subclass checks its key first, then sign returns null and verify throws.
 */
package com.heytap.omasjce.crypto.spi;

import com.heytap.omasjce.security.OmasException;
import com.heytap.omasjce.spec.OmasEeccParamSpec;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

public abstract class EccSignature extends OmasSignatureSpi {

    protected OmasEeccParamSpec paramSpec;

    @Override
    protected void engineSetParameter(String param, Object value) throws InvalidParameterException {
        // The string-keyed parameter form is not supported.
        throw new OmasException("Not Implements");
    }

    @Override
    protected void engineUpdate(byte b) throws SignatureException {
        // A single byte is wrapped in a one-element array so both update overloads share
        // updateInput.
        byte[] dup = new byte[]{b};
        this.updateInput(dup, 0, 1);
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec params) throws InvalidParameterException {
        if (params != null) {
            // A spec of another type fails with ClassCastException; null is ignored and keeps the
            // earlier spec.
            this.paramSpec = (OmasEeccParamSpec) params;
        }
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
        this.updateInput(b, off, len);
    }

    protected void checkParam() throws SignatureException {
        // A missing spec gives a checked SignatureException, while missing input gives an
        // unchecked OmasException.
        if (this.paramSpec == null) {
            throw new SignatureException("Need Algorithm Parameter OsecECCParamSpec");
        }
        if (this.input == null) {
            throw new OmasException("Input Is Null ");
        }


    }


    @Override
    protected Object engineGetParameter(String param) throws InvalidParameterException {
        // Matches the requested name against the stored spec's full class name, so
        // engineSetParameter must have stored a spec first.
        if (param.equals(this.paramSpec.getClass().getName())) {
            return this.paramSpec;
        }
        return null;
    }


    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        // A null key is ignored and leaves any earlier key in place.
        if (privateKey != null) {
            this.privateKey = privateKey.getEncoded();
        }
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        if (publicKey != null) {
            this.publicKey = publicKey.getEncoded();
        }
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        throw new OmasException("Not Implements");
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        throw new OmasException("Not Implements");
    }

    public static final class ECDSA extends EccSignature {

        @Override
        protected byte[] engineSign() throws SignatureException {
            // The key is checked before the spec and input, so a missing key is reported first.
            if (this.privateKey == null) {
                throw new OmasException("PrivateKey Is null");
            } else {
                this.checkParam();

                return null;
            }
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            if (this.publicKey == null) {
                throw new OmasException("publicKey Is null");
            } else {
                this.checkParam();
                throw new SignatureException("Not Implements");
            }
        }

    }
}
