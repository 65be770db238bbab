/*
 * Turns the ApiResponse LiveData from createCall into one CoreResponse stream. The constructor
 * subscribes with observeForever and maps each emission to either the successful body or an error
 * CoreResponse. It publishes through setValue, which drops values equal to the current one.
 * Construction must happen on the main thread. createCall runs inside this constructor, before
 * subclass fields are initialized.
 */
package com.platform.usercenter.mcbasic.mvvm;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

/**
 * 将 {@link #createCall()} 返回的 ApiResponse 转换为 CoreResponse：
 * body 成功时直接下发 body，否则下发带错误码和错误信息的 CoreResponse
 *
 * @param <ResultType>
 */
public abstract class BaseApiResponse<ResultType> {

    private MutableLiveData<CoreResponse<ResultType>> resultSource = new MutableLiveData<>();

    @MainThread
    protected BaseApiResponse() {
        LiveData<ApiResponse<CoreResponse<ResultType>>> result = createCall();
        result.observeForever(response -> {
            CoreResponse<ResultType> body = response.getBody();
            boolean hasError = true;
            String message = "";
            int code = -1000;
            // 错误码判定:
            // 如果body为非空, 则以body为准
            // 否则, 认为请求错误
            if (body != null) {
                if (body.isSuccess()) {
                    setValue(body);
                    hasError = false;
                } else {
                    // A failed body prefers its nested error's code and message over its own
                    // top-level fields.
                    if (body.getError() != null) {
                        code = body.getError().code;
                        message = body.getError().message;
                    } else {
                        code = body.code;
                        message = body.message;
                    }
                }
            } else {
                // With no body, the transport-level code and message carried by the ApiResponse
                // are used instead.
                code = response.getCode();
                message = response.getErrorMessage();
            }
            if (hasError) {
                setValue(CoreResponse.createError(code, message));
            }
        });
    }

    /**
     * {@link Objects#equals(Object, Object)}
     */
    @MainThread
    private void setValue(CoreResponse<ResultType> newValue) {
        // Equal values are skipped by CoreResponse equality, so two identical error responses in a
        // row notify observers only once.
        if (!Objects.equals(resultSource.getValue(), newValue)) {
            resultSource.setValue(newValue);
        }
    }

    /**
     * @return a LiveData that represents the resource, implemented
     * in the base class.
     */
    public LiveData<CoreResponse<ResultType>> asLiveData() {
        return resultSource;
    }

    @MainThread
    @NonNull
    protected abstract LiveData<ApiResponse<CoreResponse<ResultType>>> createCall();
}
