/*
 * Requests the verification client configuration and maps the reply into a CoreResponse.
 * createCall builds a VerifyConfigBean.Request from the twelve constructor values plus one fixed
 * true, attaches the talk-back state header and calls source.mApi. parseCoreResponse returns a
 * success when the reply has a success flag or data, an error carrying any errorData when only an
 * error is present, and null otherwise.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils

/**
 * 查询验证客户端配置信息
 */
class QueryVerifyClientConfigCall(
    private val mk: String?,
    private val ms: String?,
    private val appId: String?,
    private val ssoId: String?,
    private val businessId: String?,
    private val deviceId: String?,
    private val userToken: String?,
    private val processToken: String?,
    private val captchaCode: String?,
    private val checkEnvStr: String?,
    private val isLockScreenClear: Boolean?,
    private val validateSdkVersion: String?,
    private val source: RemoteVerifySysBasicDataSource,
) : BaseApiResponseAndErrorData<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>() {

    override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>>> {
        // The request takes its values by position, so order matters: ssoId comes right after
        // appId, and the literal true sits between checkEnvStr and isLockScreenClear.
        val request = VerifyConfigBean.Request(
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
            true,
            isLockScreenClear,
            validateSdkVersion
        )
        val mList2 = HashMap<String, String>()
        // The talk-back state is read on every createCall, so the header reflects the device state
        // when the request is made.
        mList2["X-Sys-TalkBackState"] = TelephonyManagerUtils.getTalkBackState(BaseApp.mContext).toString() + ""
        return source.mApi.queryVerifyClientConfig(mList2, request)
    }

    override fun parseCoreResponse(response: CoreResponseAndError<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>?): CoreResponse<VerifyConfigBean.Result>? {
        // A non-null reply with isSuccess or data wins over any error. A null reply, or one with
        // no success flag, data or error, yields null.
        when {
            (response != null && (response.isSuccess || response.data != null)) -> {
                val result = CoreResponse.success((response?.data as VerifyConfigBean.Result?))
                if (response != null) {
                    // Keeps the server's flag, so a reply with isSuccess false but data present
                    // gives a success-built response marked as not successful.
                    result.setSuccess(response.isSuccess)
                }
                return result
            }
            (response?.error != null) -> {
                val code = response.error.code
                val msg = response.error.message
                val errorData = response.error.errorData
                // Error details ride on an empty Result so they reach callers through the error
                // response's data; without errorData, data is null.
                var data: VerifyConfigBean.Result? = null
                if (null != errorData) {
                    data = VerifyConfigBean.Result()
                    data.setErrorData(errorData)
                }
                return CoreResponse.error(code, msg, data)
            }
        }
        return null
    }
}
