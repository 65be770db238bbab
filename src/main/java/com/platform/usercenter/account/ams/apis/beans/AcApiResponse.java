/*
 * Immutable result of an account call: a code, a message and an optional payload. In the calls
 * shown, the payload is null whenever the code is not success.
 */
package com.platform.usercenter.account.ams.apis.beans;

/**
 * Answer of an account SDK call: code -200 is success (see com.heytap.user.enums.AcApiResponseCode).
 */
public class AcApiResponse<T> {
    public static final int CODE_SUCCESS = -200;

    private final int code;
    private final String msg;
    private final T data;

    public AcApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Success depends on the code alone; msg and data are not consulted.
        return code == CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "AcApiResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
