/*
 * Gson-mapped response envelope carrying a typed result or a nested typed error, plus a factory
 * for client-built error instances. The success flag drives ITraceController. A successful
 * response is logged partly in cleartext and is not traced. A failed one is logged in full and
 * traced. Instances built by error() keep success false, so they always take the failure path.
 */
package com.platform.account.net.netrequest.uc;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.platform.account.net.trace.ITraceController;
import com.platform.account.net.trace.LogScope;

import java.util.Map;

@Keep
public class CoreResponseAndError<Result, ErrorData> implements ITraceController {

    /**
     * This field has no SerializedName annotation, so Gson maps it from the JSON key "code" by its
     * field name.
     */
    public int code;
    /**
     * Reads either "message" or "msg"; on write, Gson emits "message".
     */
    @SerializedName(value = "message", alternate = {"msg"})
    public String message;
    @SerializedName("success") public boolean success;
    @SerializedName("data") public Result data;
    @SerializedName("error") public ErrorResp<ErrorData> error;
    private ErrorData errorData;

    /**
     * In the built instance, success stays false and data and error stay null, so only code,
     * message and errorData are set.
     */
    public static <Result, ErrorData> CoreResponseAndError<Result, ErrorData> error(final int code, String msg, ErrorData errorData) {
        return new CoreResponseAndError<>(code, msg, errorData);
    }

    /**
     * Gson finds no no-args constructor here, so it allocates instances without running this one.
     */
    private CoreResponseAndError(int code, String msg, ErrorData errorData) {
        this.code = code;
        this.message = msg;
        this.errorData = errorData;
    }

    public int getCode() {
        return code;
    }

    public Result getData() {
        return data;
    }

    public ErrorResp<ErrorData> getError() {
        return error;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public void setError(ErrorResp<ErrorData> error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @NonNull
    @Override
    public LogScope logControl() {
        // For example, success true gives LOG_CLEARTEXT_PART and success false gives LOG_ALL.
        return success ? LogScope.LOG_CLEARTEXT_PART : LogScope.LOG_ALL;
    }

    @Override
    public boolean traceControl(@NonNull Map<String, String> arg) {
        // The map argument is ignored; only failed responses are traced.
        return !success;
    }


    @Keep
    public static class ErrorResp<ErrorData> {
        @SerializedName("code") public int code;
        @SerializedName("errorData") public ErrorData errorData;
        @SerializedName(value = "message", alternate = {"msg"})
        public String message;
    }
}
