/*
 * A separate Retrofit interface with one POST. Because it is its own interface, it can be created
 * on a Retrofit instance with another base URL, while reusing CreditCoreResponse and the LiveData
 * wrapping.
 */
package com.platform.usercenter.credits.respository.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;
import com.platform.usercenter.mcbasic.mvvm.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * "MyGreen" server: the JS domain whitelist, answered as a JSON string.
 */
public interface MyGreenApi {
    @POST("api/config/v1/js-domain-whitelist")
    LiveData<ApiResponse<CreditCoreResponse<String>>> getWhiteList(@Body GetWhitelistRequest request);
}
