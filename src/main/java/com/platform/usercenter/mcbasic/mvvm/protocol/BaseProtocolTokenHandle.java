/*
 * handle() emits loading, then waits for the first value of getSecondaryToken. Without a token it
 * emits error 3040; with one it calls createCall and maps each CoreResponse into a Resource. All
 * emissions go through setValue, which skips values equal to the current one, so the whole flow
 * runs on the main thread.
 */
package com.platform.usercenter.mcbasic.mvvm.protocol;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.platform.usercenter.mcbasic.mvvm.CoreResponse;
import com.platform.usercenter.mcbasic.mvvm.Resource;

import java.util.Objects;

/**
 * A request that needs the user's token: the token is fetched first (getSecondaryToken), then the
 * call is made with it. Without a token the answer is error 3040 (token does not exist), which
 * makes the pages ask the user to sign in.
 */
public abstract class BaseProtocolTokenHandle<ResultType> implements ProtocolCommand<ResultType> {
    /**
     * Emitted when the token is empty or null.
     */
    public static final int CODE_TOKEN_NOT_EXIST = 3040;

    private final MutableLiveData<Resource<ResultType>> result = new MutableLiveData<>();

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Skips a value equal to the current one, such as a second identical success.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    protected abstract LiveData<String> getSecondaryToken();

    @MainThread
    @NonNull
    protected abstract LiveData<CoreResponse<ResultType>> createCall(String token);

    @Override
    public void handle() {
        setValue(Resource.loading(null));
        final LiveData<String> tokenLiveData = getSecondaryToken();
        // observeForever because there is no lifecycle owner here. The observer removes itself on
        // the first token, so only one token value is ever used.
        tokenLiveData.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String token) {
                tokenLiveData.removeObserver(this);
                // Null and "" both count as no token.
                if (TextUtils.isEmpty(token)) {
                    setValue(Resource.error(CODE_TOKEN_NOT_EXIST, "token not exist", null));
                    return;
                }
                // Observed without an owner, so every response the call emits is mapped.
                createCall(token).observeForever(response -> {
                    // Checked in this order: success first, then the nested error's code and
                    // message, then the top-level code and message. Data is passed on in every
                    // branch.
                    if (response.isSuccess()) {
                        setValue(Resource.success(response.getData()));
                    } else if (response.getError() != null) {
                        setValue(Resource.error(response.getError().code, response.getError().message, response.getData()));
                    } else {
                        setValue(Resource.error(response.getCode(), response.getMessage(), response.getData()));
                    }
                });
            }
        });
    }
}
