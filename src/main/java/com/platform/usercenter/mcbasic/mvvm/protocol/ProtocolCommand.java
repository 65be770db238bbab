/*
 * One request: handle() starts it, and asLiveData exposes its loading, success and error states.
 */
package com.platform.usercenter.mcbasic.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.mcbasic.mvvm.Resource;

/**
 * One request with its protocol handling (token or not); handle() sends it.
 */
public interface ProtocolCommand<ResultType> {
    void handle();

    LiveData<Resource<ResultType>> asLiveData();
}
