/*
 * Wraps the single whitelist endpoint of MyGreenApi the same way CreditRemoteDataSource wraps
 * CreditApi. An anonymous CreditBaseApiResponse turns the API's LiveData of ApiResponse around a
 * CreditCoreResponse into LiveData of CoreResponse of String.
 */
package com.platform.usercenter.credits.respository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.core.mvvm.CreditBaseApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;
import com.platform.usercenter.credits.respository.api.MyGreenApi;
import com.platform.usercenter.mcbasic.mvvm.ApiResponse;
import com.platform.usercenter.mcbasic.mvvm.CoreResponse;

public class GreenRemoteDataSource {
    /**
     * Built by CreditRepository on the green host, and final, unlike the API field in
     * CreditRemoteDataSource.
     */
    private final MyGreenApi mGreenApi;

    public GreenRemoteDataSource(MyGreenApi api) {
        mGreenApi = api;
    }

    public LiveData<CoreResponse<String>> getWhiteList(final GetWhitelistRequest request) {
        return new CreditBaseApiResponse<String>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<String>>> createCall() {
                return mGreenApi.getWhiteList(request);
            }
        }.asLiveData();
    }
}
