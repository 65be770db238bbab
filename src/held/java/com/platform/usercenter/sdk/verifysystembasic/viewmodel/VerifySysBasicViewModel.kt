/*
 * Exposes the verify flow's server calls to the UI as LiveData<Resource<...>> and gathers device
 * risk data. Each request method passes its arguments unchanged to the injected repository and
 * hands the result to ProtocolHelper.runIfNotRunning under a fixed key equal to the method name.
 * Because Kotlin evaluates arguments first, the repository method is invoked on every call, before
 * runIfNotRunning sees the key. gatherInfo instead returns a ComputableLiveData whose compute
 * reads RiskProbe output for the application context.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.oplus.omes.orp.envcheck.RiskProbe
import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository
import javax.inject.Inject

class VerifySysBasicViewModel @Inject constructor(private var mRepository: IVerifySysBasicRepository,
                                                  private var mProtocolHelper: ProtocolHelper) : ViewModel() {
    fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult>> {
        return mProtocolHelper.runIfNotRunning("queryCountryInfo", mRepository.queryCountryInfo())
    }

    fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult>> {
        return mProtocolHelper.runIfNotRunning("querySupportCountriesList", mRepository.querySupportCountriesList())
    }

    fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result>> {
        return mProtocolHelper.runIfNotRunning("getCaptchaHtml", mRepository.getCaptchaHtml(processToken))
    }

    fun queryChildAccountUrl(userToken: String, type: String): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult>> {
        return mProtocolHelper.runIfNotRunning("queryChildAccountUrl",
                mRepository.queryChildAccountUrl(userToken, type))
    }

    /**
     * The nine values go to the repository in the same order, nulls included, so any change to the
     * parameter order here must match the repository signature.
     */
    fun completeVerifyInfo(mspKey: String?, mspSecret: String?,
                           appId: String?, businessId: String?,
                           deviceId: String?, userToken: String?, processToken: String?,
                           captchaCode: String?, envStr: String?): LiveData<Resource<VerifyCompleteBean.Result>> {
        return mProtocolHelper.runIfNotRunning("completeVerifyInfo",
                mRepository.completeVerifyInfo(mspKey, mspSecret, appId, businessId,
                        deviceId, userToken, processToken, captchaCode, envStr))
    }

    fun queryVerifyClientConfig(mspKey: String?, mspSecret: String?,
                                appId: String?, businessId: String?,
                                deviceId: String?, ssoId: String?,
                                userToken: String?, processToken: String?,
                                captchaCode: String?, checkEnvStr: String?,
                                validateSdkVersion: String): LiveData<Resource<VerifyConfigBean.Result>> {
        return mProtocolHelper.runIfNotRunning("queryVerifyClientConfig",
                mRepository.queryVerifyClientConfig(mspKey, mspSecret, appId, businessId,
                        deviceId, ssoId, userToken, processToken, captchaCode, checkEnvStr))
    }

    fun gatherInfo(): ComputableLiveData<String> {
        return object : ComputableLiveData<String>() {
            /**
             * Returns the encoded info string, or an empty string when the probe result is null or
             * oversized.
             */
            override fun compute(): String {
                // Payloads larger than 1 MB are dropped
                return RiskProbe.gatherEncodedInfos(BaseApp.mContext).let {
                    // Size is counted in UTF-8 bytes, not characters: 1048576 bytes are kept and
                    // 1048577 give ""; a null result counts as 0 bytes and still yields "" through
                    // the elvis.
                    if ((it?.toByteArray()?.size ?: 0) > 1024 * 1024) "" else it?.toString() ?: ""
                }
            }
        }
    }
}
