/*
 * Mutable envelope filled from the server's JSON: a code, a message and a payload, plus an
 * optional nested error.
 */
package com.platform.usercenter.credits.core.mvvm;

import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Envelope of every credit server answer: code 10000 is success, otherwise the code and message
 * come from error when present, else from code and message.
 */
@Keep
public class CreditCoreResponse<T> {
    public int code;
    public String message;
    public T data;
    private ErrorResp error;

    public boolean isSuccess() {
        // Both checks are needed: a body with the success constant as its code but an error object
        // still counts as failure, so isSuccess returns false.
        return code == CreditConstant.CREDIT_RESPONSE_CODE_SUCCESS && error == null;
    }

    public ErrorResp getError() {
        return error;
    }

    @Keep
    public static class ErrorResp {
        public int code;
        public String message;
    }
}
