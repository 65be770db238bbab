/*
 * Keeps the key bytes and the gathered data in protected fields that subclasses use to sign or
 * verify.
 */
package com.heytap.omasjce.crypto.spi;

import java.security.SignatureSpi;

/** Base of the Omas signatures: the keys it was set up with and the input gathered so far. */
public abstract class OmasSignatureSpi extends SignatureSpi {
    protected byte[] privateKey;
    protected byte[] publicKey;
    protected byte[] input;

    /**
     * Appends by copying into a new array len bytes longer, treating a null input as empty. For
     * example, 3 bytes and then 2 bytes give a 5-byte array.
     */
    protected void updateInput(byte[] b, int off, int len) {
        byte[] old = input == null ? new byte[0] : input;
        byte[] merged = new byte[old.length + len];
        System.arraycopy(old, 0, merged, 0, old.length);
        System.arraycopy(b, off, merged, old.length, len);
        input = merged;
    }
}
