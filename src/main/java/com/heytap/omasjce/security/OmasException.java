/*
 * Unchecked, so callers need not declare it; it carries only a message and no cause.
 */
package com.heytap.omasjce.security;

/** An error of the Omas JCE provider (bad input, an operation it doesn't implement, a native failure). */
public class OmasException extends RuntimeException {
    public OmasException(String message) {
        super(message);
    }
}
