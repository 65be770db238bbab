/*
 * Runs a request on each handle call and exposes its progress as Resource LiveData. handle emits
 * loading, subscribes to createCall with observeForever, and maps each CoreResponse to success or
 * error. When shouldSaveResult is true, successful data is first persisted through saveCallResult
 * on the disk executor, and success is then posted from that thread. Otherwise values are set
 * directly on the main thread. Subclasses can override parseResponse to adjust a successful
 * response before its data is taken.
 */
package com.platform.usercenter.mcbasic.mvvm.protocol;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.mcbasic.mvvm.AppExecutors;
import com.platform.usercenter.mcbasic.mvvm.CoreResponse;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.word.WordManager;

import java.util.Objects;

/**
 * @param <ResultType>
 */
public abstract class BaseProtocolNoTokenHandle<ResultType> implements ProtocolCommand<ResultType> {

    private MutableLiveData<Resource<ResultType>> result = new MutableLiveData<>();
    private final AppExecutors appExecutors;

    @MainThread
    protected BaseProtocolNoTokenHandle() {
        appExecutors = AppExecutors.getInstance();
    }

    @UiThread
    private void postValue(Resource<ResultType> newValue) {
        // Called from the disk executor, so it must post rather than set, and equal values are
        // skipped.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    private ResultType processResponse(CoreResponse<ResultType> response) {
        return response.getData();
    }

    /**
     * {@link Objects#equals(Object, Object)}
     */
    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @MainThread
    @NonNull
    protected abstract LiveData<CoreResponse<ResultType>> createCall();

    @Override
    public void handle() {
        setValue(Resource.loading(null));
        LiveData<CoreResponse<ResultType>> response = createCall();

        response.observeForever(apiResponse -> {
            // Success is judged on the raw response, before parseResponse runs.
            if (apiResponse.isSuccess()) {
                ResultType processedResponse = processResponse(parseResponse(apiResponse));
                // Null data is never saved; it is delivered as success directly on the main
                // thread.
                if (shouldSaveResult() && processedResponse != null) {
                    appExecutors.diskIO().execute(() -> {
                        // Saving finishes before success is posted, so observers see the data only
                        // after it is stored.
                        saveCallResult(processedResponse);
                        //noinspection ConstantConditions
                        postValue(Resource.success(processedResponse));
                    });
                } else {
                    setValue(Resource.success(processedResponse));
                }
            } else {
                if (apiResponse.getError() != null) {
                    setValue(Resource.error(apiResponse.getError().code, apiResponse.getError().message, apiResponse.getData()));
                } else {
                    int code = apiResponse.getCode();
                    // Without a nested error, the message is looked up by code through
                    // WordManager, with the response's own message passed alongside.
                    setValue(Resource.error(code, WordManager.getInstance().getString(McBaseApp.getContext(), code, apiResponse.getMessage()), apiResponse.getData()));
                }
            }
        });
    }

    protected CoreResponse<ResultType> parseResponse(CoreResponse<ResultType> apiResponse) {
        return apiResponse;
    }


    @WorkerThread
    protected void saveCallResult(@NonNull ResultType item) {
        // 将请求到的数据存本地，大部分情况下无需此功能
    }

    protected boolean shouldSaveResult() {
        return false;
    }
}
