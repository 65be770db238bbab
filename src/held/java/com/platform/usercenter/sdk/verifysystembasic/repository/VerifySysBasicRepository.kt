/*
 * Exposes the verification system's remote operations as LiveData of Resource: client config,
 * captcha HTML, completing verification info, the child-account URL and the country lists. Each
 * method follows the same pattern. An anonymous BaseProtocolNoTokenHandle has a createCall that
 * forwards the method's arguments unchanged to mRemote, and that handle is given to
 * BaseNetworkBound and returned through asLiveData. The repository holds no state of its own, and
 * mRemote, injected through the constructor, is its only collaborator.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource
import javax.inject.Inject

/**
 * 验证系统数据访问中心
 */
class VerifySysBasicRepository @Inject constructor(
    private val mRemote: RemoteVerifySysBasicDataSource
) : IVerifySysBasicRepository {

    /**
     * 获取验证配置信息
     */
    override fun queryVerifyClientConfig(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        ssoId: String?,
        userToken: String?,
        processToken: String?,
        captchaCode: String?,
        checkEnvStr: String?
    ): LiveData<Resource<VerifyConfigBean.Result>> {
        // The anonymous object captures the arguments and uses them only inside createCall, so the
        // remote request is built when BaseNetworkBound calls createCall, not when this method
        // returns.
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<VerifyConfigBean.Result>() {
            override fun createCall(): LiveData<CoreResponse<VerifyConfigBean.Result>> {
                // The order here is mk, ms, appId, businessId, deviceId, ssoId, matching the data
                // source's parameters. isLockScreenClear and validateSdkVersion are left out, so
                // the data source's defaults apply, and AuthenticateUtil.isLockScreenClear() is
                // evaluated again on each call.
                return mRemote.queryVerifyClientConfig(
                    mk,
                    ms,
                    appId,
                    businessId,
                    deviceId,
                    ssoId,
                    userToken,
                    processToken,
                    captchaCode,
                    checkEnvStr
                )
            }
        }).asLiveData()
    }

    /**
     * 获取HTML字串
     */
    override fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result>> {
        // Only the process token is forwarded; the data source wraps it in a GetCaptchaHtml
        // request and adds the talk-back header.
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<GetCaptchaHtml.Result>() {

            override fun createCall(): LiveData<CoreResponse<GetCaptchaHtml.Result>> {
                return mRemote.getCaptchaHtml(processToken)
            }
        }).asLiveData()
    }

    /**
     * Uses the same argument order as queryVerifyClientConfig minus ssoId, and all nine values are
     * passed by position, so none of the data source's defaults come into play.
     */
    override fun completeVerifyInfo(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        userToken: String?,
        processToken: String?,
        captchaCode: String?,
        checkEnvStr: String?
    ): LiveData<Resource<VerifyCompleteBean.Result>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<VerifyCompleteBean.Result>() {
            override fun createCall(): LiveData<CoreResponse<VerifyCompleteBean.Result>> {
                return mRemote.completeVerifyInfo(
                    mk,
                    ms,
                    appId,
                    businessId,
                    deviceId,
                    userToken,
                    processToken,
                    captchaCode,
                    checkEnvStr
                )
            }
        }).asLiveData()
    }

    /**
     * Both arguments are non-null here and are passed unchanged into the GetUrlParam that the data
     * source builds.
     */
    override fun queryChildAccountUrl(
        userToken: String,
        type: String
    ): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<GetBusinessUrlProtocol.GetUrlResult>() {
            override fun createCall(): LiveData<CoreResponse<GetBusinessUrlProtocol.GetUrlResult>> {
                return mRemote.queryChildAccountUrl(userToken, type)
            }
        }).asLiveData()
    }

    /**
     * 查询国家码
     */
    override fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult>> {
        // Takes no input; the request carries only what a no-argument
        // VerifyGetCountryBean.Request() holds.
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<CountriesInfoResult>() {
            override fun createCall(): LiveData<CoreResponse<CountriesInfoResult>> {
                return mRemote.queryCountryInfo()
            }
        }).asLiveData()
    }

    /**
     * 查询支持的国家列表
     */
    override fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<SupportCountriesResult>() {
            override fun createCall(): LiveData<CoreResponse<SupportCountriesResult>> {
                return mRemote.querySupportCountriesList()
            }
        }).asLiveData()
    }
}
