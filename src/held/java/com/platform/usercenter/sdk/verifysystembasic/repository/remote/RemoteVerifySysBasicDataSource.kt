/*
 * Issues the verification system's network requests through the injected VerifySysBasicApi and
 * returns each reply as LiveData of CoreResponse. The two verification calls go through dedicated
 * call classes that also parse server error data. Captcha HTML, country data and the child-account
 * URL use anonymous BaseApiResponse objects instead. mApi is public because those call classes
 * reach the API through the source passed to them. Of these requests, only the two verification
 * calls and the captcha call send the X-Sys-TalkBackState header.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetCountryBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetSupportCountryBean
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils
import javax.inject.Inject

class RemoteVerifySysBasicDataSource @Inject constructor(val mApi: VerifySysBasicApi) {

    /**
     * The defaults cover the optional tokens and codes. When isLockScreenClear is omitted,
     * AuthenticateUtil.isLockScreenClear() runs on each call, and validateSdkVersion falls back to
     * the fixed string shown.
     */
    fun queryVerifyClientConfig(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        ssoId: String?,
        userToken: String? = null,
        processToken: String? = null,
        captchaCode: String? = null,
        checkEnvStr: String? = null,
        isLockScreenClear: Boolean? = AuthenticateUtil.isLockScreenClear(),
        validateSdkVersion: String? = "2.3.6"
    ): LiveData<CoreResponse<VerifyConfigBean.Result>> {
        // The call class takes ssoId before businessId, unlike this method's parameters, so the
        // order here must stay in step with its constructor. Passing this gives the call access to
        // mApi.
        return QueryVerifyClientConfigCall(
            mk,
            ms,
            appId,
            ssoId,
            businessId,
            deviceId,
            userToken,
            processToken,
            captchaCode,
            checkEnvStr,
            isLockScreenClear,
            validateSdkVersion,
            this
        ).asLiveData()
    }

    fun completeVerifyInfo(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        userToken: String? = null,
        processToken: String? = null,
        captchaCode: String? = null,
        checkEnvStr: String? = null
    ): LiveData<CoreResponse<VerifyCompleteBean.Result>> {
        // Values are passed by position in the order CompleteVerifyInfoCall declares them, ending
        // with this source so the call can reach mApi.
        return CompleteVerifyInfoCall(
            mk,
            ms,
            appId,
            businessId,
            deviceId,
            userToken,
            processToken,
            captchaCode,
            checkEnvStr,
            this
        ).asLiveData()
    }

    fun getCaptchaHtml(processToken: String): LiveData<CoreResponse<GetCaptchaHtml.Result>> {
        // The request is built once per getCaptchaHtml call, while the header map is rebuilt
        // inside createCall each time it runs.
        val param = GetCaptchaHtml.Request(processToken)
        return object : BaseApiResponse<GetCaptchaHtml.Result>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<GetCaptchaHtml.Result>>> {
                val mList2 = HashMap<String, String>()
                mList2["X-Sys-TalkBackState"] = TelephonyManagerUtils.getTalkBackState(BaseApp.mContext).toString() + ""
                return mApi.getCaptchaHtml(mList2, param)
            }
        }.asLiveData()
    }

    /**
     * 查询国家码
     */
    fun queryCountryInfo(): LiveData<CoreResponse<CountriesInfoResult>> {
        return object : BaseApiResponse<CountriesInfoResult>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<CountriesInfoResult>>> {
                // A new request with no arguments is built every time createCall runs, and no
                // header map is sent.
                return mApi.queryCountryInfo(VerifyGetCountryBean.Request())
            }
        }.asLiveData()
    }

    /**
     * 查询支持的国家列表
     */
    fun querySupportCountriesList(): LiveData<CoreResponse<SupportCountriesResult>> {
        // Built once outside createCall and reused if createCall runs more than once.
        val param = VerifyGetSupportCountryBean.Request()
        return object : BaseApiResponse<SupportCountriesResult>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<SupportCountriesResult>>> {
                return mApi.querySupportCountriesList(param)
            }
        }.asLiveData()
    }

    /**
     * 查询子账号入口信息
     */
    fun queryChildAccountUrl(
        userToken: String,
        type: String
    ): LiveData<CoreResponse<GetBusinessUrlProtocol.GetUrlResult>> {
        // userToken and type go into the parameter object unchanged; this request sends no header
        // map.
        val param = GetBusinessUrlProtocol.GetUrlParam(userToken, type)
        return object : BaseApiResponse<GetBusinessUrlProtocol.GetUrlResult>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<GetBusinessUrlProtocol.GetUrlResult>>> {
                return mApi.queryChildAccountUrl(param)
            }
        }.asLiveData()
    }
}
