/*
 * Immutable status, data, code and message. The factories set code 0 and no message for success
 * and loading. equals lets callers skip repeated values.
 */
package com.platform.usercenter.mcbasic.mvvm;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * What a screen observes of one request: loading, then success with data or error with code and message.
 */
public class Resource<T> {
    public enum Status {
        SUCCESS, ERROR, LOADING
    }

    public final Status status;
    @Nullable
    public final T data;
    public final int code;
    @Nullable
    public final String message;

    public Resource(Status status, @Nullable T data, int code, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    /**
     * An error keeps its data too, so a screen can show what came back with it.
     */
    public static <T> Resource<T> error(int code, String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, code, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    /**
     * These take a Status, not a Resource, e.g. Resource.isError(res.status).
     */
    public static boolean isSuccessed(Status status) {
        return status == Status.SUCCESS;
    }

    public static boolean isError(Status status) {
        return status == Status.ERROR;
    }

    public static boolean isLoading(Status status) {
        return status == Status.LOADING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resource)) {
            return false;
        }
        Resource<?> other = (Resource<?>) o;
        // Compares all four fields. BaseProtocolTokenHandle relies on this to drop a value equal
        // to the current one, so two loading(null) values in a row emit once.
        return status == other.status && code == other.code && Objects.equals(data, other.data)
                && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, code, message);
    }
}
