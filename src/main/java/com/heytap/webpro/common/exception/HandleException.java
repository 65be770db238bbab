/*
 * A checked exception, so code that calls a throwing step must catch or declare it.
 */
package com.heytap.webpro.common.exception;

/** Thrown by an interceptor or executor step that could not complete; becomes a failed JS answer. */
public class HandleException extends Exception {
    public HandleException(String message) {
        super(message);
    }
}
