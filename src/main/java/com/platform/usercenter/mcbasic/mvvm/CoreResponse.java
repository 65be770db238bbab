/*
 * Holds the server's code, message and data, plus a success flag and an optional nested error. The
 * static factories build local successes and errors.
 */
package com.platform.usercenter.mcbasic.mvvm;

import java.util.Objects;

/**
 * The server's envelope {code, message, data, error}; also made locally for transport errors.
 */
public class CoreResponse<T> {
    public int code;
    public String message;
    public T data;
    public boolean success;
    private ErrorResp error;

    /**
     * code stays 0 and message stays null.
     */
    public static <T> CoreResponse<T> success(T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.data = data;
        response.success = true;
        return response;
    }

    public static <T> CoreResponse<T> error(int code, String message) {
        return error(code, message, null);
    }

    /**
     * success stays false, so isSuccess returns false.
     */
    public static <T> CoreResponse<T> error(int code, String message, T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.code = code;
        response.message = message;
        response.data = data;
        return response;
    }

    /**
     * Same as error(code, message).
     */
    public static <T> CoreResponse<T> createError(int code, String message) {
        return error(code, message);
    }

    /**
     * Needs the flag set and no nested error; success true with an error object still counts as a
     * failure.
     */
    public boolean isSuccess() {
        return success && error == null;
    }

    public ErrorResp getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoreResponse)) {
            return false;
        }
        CoreResponse<?> other = (CoreResponse<?>) o;
        // ErrorResp does not override equals, so two responses holding separate but equal error
        // objects are unequal.
        return code == other.code && success == other.success && Objects.equals(message, other.message)
                && Objects.equals(data, other.data) && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, message, data, success, error);
    }

    /**
     * Nested error details; BaseProtocolTokenHandle prefers this code and message over the
     * top-level ones.
     */
    public static class ErrorResp {
        public int code;
        public String message;
    }
}
