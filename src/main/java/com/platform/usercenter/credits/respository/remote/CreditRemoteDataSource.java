/*
 * Adapts each CreditApi endpoint into LiveData of CoreResponse for CreditRepository. Every method
 * builds an anonymous CreditBaseApiResponse whose createCall returns the API's LiveData of
 * ApiResponse wrapping a CreditCoreResponse envelope. asLiveData then exposes that as LiveData of
 * CoreResponse with the same payload type. The only state is the injected API, and the repository
 * signs every request before passing it in.
 */
package com.platform.usercenter.credits.respository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.core.mvvm.CreditBaseApiResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.UserSignData;
import com.platform.usercenter.credits.respository.api.CreditApi;
import com.platform.usercenter.mcbasic.mvvm.ApiResponse;
import com.platform.usercenter.mcbasic.mvvm.CoreResponse;

/**
 * Description : Credit NetWorking , 大多数使用CreditBaseApiResponse
 * 对外提供Repository调用
 */
public class CreditRemoteDataSource {

    /**
     * Retrofit proxy built by CreditRepository on the credit host and shared by all six methods.
     */
    private CreditApi mCreditApi;

    public CreditRemoteDataSource(CreditApi api) {
        mCreditApi = api;
    }


    /**
     * The request is captured by reference rather than copied, so whatever state it holds when
     * createCall runs is what gets sent.
     */
    public LiveData<CoreResponse<CreditSignInBean>> getSignInfo(final GetSignInfoRequest request) {
        return new CreditBaseApiResponse<CreditSignInBean>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<CreditSignInBean>>> createCall() {
                return mCreditApi.getSignInfo(request);
            }
        }.asLiveData();
    }

    /**
     * The payload is a raw string; CreditRepository persists it through CreditSpHelper when the
     * call succeeds.
     */
    public LiveData<CoreResponse<String>> getServerConfig(final GetServerConfigRequest request) {
        return new CreditBaseApiResponse<String>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<String>>> createCall() {
                return mCreditApi.getServerConfig(request);
            }
        }.asLiveData();
    }

    /**
     * Same wrapping as getSignInfo, for the user sign endpoint.
     */
    public LiveData<CoreResponse<UserSignData>> userSign(final UserSignRequest request) {
        return new CreditBaseApiResponse<UserSignData>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<UserSignData>>> createCall() {
                return mCreditApi.userSign(request);
            }
        }.asLiveData();
    }

    /**
     * Same wrapping, with GetDailySignInfoData as the payload.
     */
    public LiveData<CoreResponse<GetDailySignInfoData>> getDailySignInfoData(final GetDailySignInfoRequest request) {
        return new CreditBaseApiResponse<GetDailySignInfoData>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<GetDailySignInfoData>>> createCall() {
                return mCreditApi.getDailySignInfoData(request);
            }
        }.asLiveData();
    }

    /**
     * Same wrapping, with GetFlipDialogData as the payload.
     */
    public LiveData<CoreResponse<GetFlipDialogData>> getFlipDialogData(final GetFlipDialogRequest request) {
        return new CreditBaseApiResponse<GetFlipDialogData>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<GetFlipDialogData>>> createCall() {
                return mCreditApi.getFlipDialogData(request);
            }
        }.asLiveData();
    }

    /**
     * The rule is returned as a plain string payload and is not parsed here.
     */
    public LiveData<CoreResponse<String>> getSignRule(final GetSignRuleRequest request) {
        return new CreditBaseApiResponse<String>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCoreResponse<String>>> createCall() {
                return mCreditApi.getSignRule(request);
            }
        }.asLiveData();
    }
}
