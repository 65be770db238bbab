/*
 * Generic result wrapper pairing a status code, a message and an optional payload. success() sets
 * SUCCESS_CODE with an empty message, and the error factories default to ERROR_CODE with null data
 * unless a code or data is given.
 */
package com.platform.usercenter.mcnetwork.safe.permission;

public class PermissionResponse<T> {

    public static int SUCCESS_CODE = 200;
    public static int ERROR_CODE = 500;

    public int code;
    public String msg;
    public T data;

    public static <T> PermissionResponse<T> error(String msg) {
        return new PermissionResponse<>(ERROR_CODE, msg, null);
    }

    /** @noinspection unused*/
    public static <T> PermissionResponse<T> error(int code, String msg) {
        return new PermissionResponse<>(code, msg, null);
    }

    /** @noinspection unused*/
    public static <T> PermissionResponse<T> error(int code, String msg, T data) {
        return new PermissionResponse<>(code, msg, data);
    }

    private PermissionResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> PermissionResponse<T> success(T data) {
        return new PermissionResponse<>(SUCCESS_CODE, "", data);
    }

    public boolean isSuccess() {
        // Success depends on the code alone, so error(200, "x") also reports isSuccess() true.
        return this.code == SUCCESS_CODE;
    }
}
