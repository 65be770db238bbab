/*
 * Wraps a ProtocolCommand and starts it in the constructor; asLiveData returns that command's
 * stream.
 */
package com.platform.usercenter.mcbasic.mvvm;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.mcbasic.mvvm.protocol.ProtocolCommand;

/**
 * Sends one protocol command when built; asLiveData gives its loading / success / error stream.
 */
public class BaseNetworkBound<ResultType, RequestType> {
    private final ProtocolCommand<ResultType> mCommand;

    @MainThread
    public BaseNetworkBound(ProtocolCommand<ResultType> command) {
        mCommand = command;
        // The request starts at construction, which must be on the main thread because handle()
        // sets LiveData values directly.
        mCommand.handle();
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return mCommand.asLiveData();
    }
}
