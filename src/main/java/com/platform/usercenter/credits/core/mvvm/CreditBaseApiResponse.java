/*
 * Turns a network call's LiveData of ApiResponse wrapping a CreditCoreResponse into a LiveData of
 * CoreResponse. The constructor calls the subclass's createCall and observes the result with no
 * lifecycle owner. Each emission becomes either a success or an error that carries a code and a
 * message. asLiveData exposes the result. Construction must happen on the main thread because
 * results are pushed with MutableLiveData.setValue.
 */
package com.platform.usercenter.credits.core.mvvm;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.mcbasic.mvvm.ApiResponse;
import com.platform.usercenter.mcbasic.mvvm.CoreResponse;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Objects;

/**
 * Subclasses supply only createCall. It runs inside this constructor, before the subclass's own
 * field initializers and constructor body, so it must not depend on them.
 */
public abstract class CreditBaseApiResponse<ResultType> {
    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<CreditCoreResponse<ResultType>>> createCall();

    /**
     * The field initializer runs before the constructor body, so resultSource already exists when
     * the observer first calls setValue.
     */
    private MutableLiveData<CoreResponse<ResultType>> resultSource = new MutableLiveData<>();

    @MainThread
    protected CreditBaseApiResponse() {
        final LiveData<ApiResponse<CreditCoreResponse<ResultType>>> response = createCall();

        response.observeForever(resultTypeApiResponse -> {
            CreditCoreResponse<ResultType> coreResponse = resultTypeApiResponse.getBody();
            int code;
            String msg;
            boolean isSuccess = false;
            if (coreResponse != null) {
                if (coreResponse.isSuccess()) {
                    isSuccess = true;
                    CoreResponse<ResultType> success = CoreResponse.success(coreResponse.data);
                    success.success = true;
                    setValue(success);
                    // On success these values only satisfy definite assignment; they are never
                    // read, because isSuccess skips the failure branch.
                    code = -1000;
                    msg = "";
                } else if (coreResponse.getError() != null) {
                    code = coreResponse.getError().code;
                    msg = coreResponse.getError().message;
                } else {
                    code = coreResponse.code;
                    msg = coreResponse.message;
                }
            } else {
                code = resultTypeApiResponse.getCode();
                msg = resultTypeApiResponse.getErrorMessage();
            }
            if (!isSuccess) {
                // 其他失败业务
                if (coreResponse != null) {
                    // A failed body still passes its data along with the error.
                    setValue(CoreResponse.error(code, msg, coreResponse.data));
                } else {
                    setValue(CoreResponse.error(code, msg));
                }
                McLogUtil.w("UcCreditSdk", "CreditBaseApiResponse code:" + code + " msg:" + msg);
            }
        });
    }

    @MainThread
    private void setValue(CoreResponse<ResultType> newValue) {
        // An emission equal to the current value, by CoreResponse.equals, is dropped, so observers
        // are not notified twice with the same result.
        if (!Objects.equals(resultSource.getValue(), newValue)) {
            resultSource.setValue(newValue);
        }
    }

    public LiveData<CoreResponse<ResultType>> asLiveData() {
        return resultSource;
    }
}
