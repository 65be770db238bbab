/*
 * An immutable result: all three fields are final and set only in the constructor.
 */
package com.heytap.webpro.common;

/**
 * Outcome of an interceptor's asynchronous step (token, permission...): success, data, message.
 */
public class CommonResponse<T> {
    public final boolean success;
    public final T data;
    public final String message;

    public CommonResponse(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * successCreate always sets the message "success"; fail leaves data null, so check success
     * before reading data.
     */
    public static <T> CommonResponse<T> successCreate(T data) {
        return new CommonResponse<>(true, data, "success");
    }

    public static <T> CommonResponse<T> fail(String message) {
        return new CommonResponse<>(false, null, message);
    }
}
