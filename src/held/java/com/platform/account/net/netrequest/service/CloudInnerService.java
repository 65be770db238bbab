/*
 * Retrofit interface for the one endpoint that returns the domain configuration as a CoreResponse
 * envelope around DynamicHostResponse.
 */
package com.platform.account.net.netrequest.service;

import androidx.annotation.Keep;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.netrequest.annotation.NoIntercept;
import com.platform.account.net.netrequest.bean.DynamicHostRequest;
import com.platform.account.net.netrequest.bean.DynamicHostResponse;
import com.platform.account.net.netrequest.interceptor.CloudHostConfigInterceptor;
import com.platform.account.net.netrequest.interceptor.CloudReplaceHostInterceptor;
import com.platform.account.net.netrequest.uc.CoreResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Keep stops shrinking tools from removing or renaming the interface that Retrofit reads through
 * reflection.
 */
@Keep
public interface CloudInnerService {
    @NoIntercept({CloudHostConfigInterceptor.class, CloudReplaceHostInterceptor.class})
    @NoDynamicHost
    @POST("/api/config/domain-config")
    Call<CoreResponse<DynamicHostResponse>> getDynamicHostConfig(@Body DynamicHostRequest requestBody);
}
