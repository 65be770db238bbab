/*
 * Retrofit interface for the upgrade check. It posts the request body to the verification path
 * with the business app id and key as headers. The call is tagged with AcNeedEncrypt version v1,
 * and the response is wrapped in AcIdSdkNetResponse.
 */
package com.calnotec;

import com.oplus.account.netrequest.annotation.AcNeedEncrypt;
import com.platform.usercenter.account.ams.apis.beans.AcCheckUpgradeRequest;
import com.platform.usercenter.account.ams.apis.beans.AcCheckUpgradeResponse;
import com.platform.usercenter.common.net.newnet.data.AcIdSdkNetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UpgradeApi {

    @AcNeedEncrypt(version ="v1")
    @POST("uc/v1/verification/check-upgrade")
    Call<AcIdSdkNetResponse<AcCheckUpgradeResponse, Object>> checkUpgrade(
            @Header("X-Biz-AppId") String bizAppId,
            @Header("X-Biz-AppKey") String bizAppKey,
            @Body AcCheckUpgradeRequest request);
}
