/*
 * Checked exception, so every compat call that can throw it forces its caller to handle older OS
 * versions.
 */
package com.oplus.compat.utils.util;

/**
 * Thrown by a compat wrapper when the running OS version lacks the API it wraps.
 */
public class UnSupportedApiVersionException extends Exception {

    public UnSupportedApiVersionException(String message) {
        super(message);
    }
}
