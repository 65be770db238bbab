/*
 * Extends HandleException, so a handler that catches HandleException also catches this one.
 */
package com.heytap.webpro.common.exception;

/** Thrown when a JS call lacks a parameter; becomes an "illegal argument" JS answer. */
public class ParamException extends HandleException {
    public ParamException(String message) {
        super(message);
    }
}
