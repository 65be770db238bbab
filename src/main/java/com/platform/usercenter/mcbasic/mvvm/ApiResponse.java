/*
 * Turns either a Retrofit response or a thrown error into a code, an optional body and an error
 * message.
 */
package com.platform.usercenter.mcbasic.mvvm;

import com.platform.usercenter.mctools.word.IWordFactory;

import java.io.IOException;

import retrofit2.Response;

/**
 * One HTTP answer as the network module's LiveData call adapter hands it on: the parsed body, or
 * the HTTP / transport error code and message.
 */
public class ApiResponse<T> {
    private final int code;
    private final T body;
    private final String errorMessage;

    public ApiResponse(Throwable error) {
        // An IOException, such as a lost connection, maps to NET_ERROR; any other throwable, for
        // example a body that fails to convert, maps to NUMBER_PARSE_ERROR.
        this.code = error instanceof IOException ? IWordFactory.NET_ERROR : IWordFactory.NUMBER_PARSE_ERROR;
        this.body = null;
        this.errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        // The HTTP status is kept for errors as well as successes.
        this.code = response.code();
        if (response.isSuccessful()) {
            this.body = response.body();
            this.errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // The error body can be read only once, and it is read here.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    // the code is still there
                }
            }
            this.body = null;
            // A blank or unreadable error body falls back to the HTTP reason phrase.
            this.errorMessage = message == null || message.trim().isEmpty() ? response.message() : message;
        }
    }

    public boolean isSuccessful() {
        // Judged by the code alone, using the same 200 to 299 range as Retrofit.
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
