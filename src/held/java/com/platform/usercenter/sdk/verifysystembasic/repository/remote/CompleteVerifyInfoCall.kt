/*
 * Sends the request that completes verification and turns its reply into a CoreResponse that
 * carries either the result or the server's error details. createCall packs the nine constructor
 * values into a VerifyCompleteBean.Request, adds a header holding the talk-back state read from
 * BaseApp.mContext, and calls the API through source.mApi. parseCoreResponse then maps the reply
 * to a success, an error or null.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils

/**
 * 补全验证信息
 */
class CompleteVerifyInfoCall(
    private val mk: String?,
    private val ms: String?,
    private val appId: String?,
    private val businessId: String?,
    private val deviceId: String?,
    private val userToken: String?,
    private val processToken: String?,
    private val captchaCode: String?,
    private val checkEnvStr: String?,
    private val source: RemoteVerifySysBasicDataSource,
) : BaseApiResponseAndErrorData<VerifyCompleteBean.Result, VerifyCompleteBean.ErrorData>() {

    override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<VerifyCompleteBean.Result, VerifyCompleteBean.ErrorData>>> {
        val request = VerifyCompleteBean.Request(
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
        // The header value is read each time createCall runs, so it reflects the state at request
        // time.
        val mList2 = HashMap<String, String>()
        mList2["X-Sys-TalkBackState"] = TelephonyManagerUtils.getTalkBackState(BaseApp.mContext).toString() + ""
        return source.mApi.completeVerifyInfo(mList2, request)
    }

    override fun parseCoreResponse(response: CoreResponseAndError<VerifyCompleteBean.Result, VerifyCompleteBean.ErrorData>?): CoreResponse<VerifyCompleteBean.Result>? {
        // The branches are checked in order, so a reply that has data counts as success even if
        // error is also set. A null reply, or one with no success flag, no data and no error,
        // falls through to null.
        when {
            (response != null && (response.isSuccess || response.data != null)) -> {
                val result = CoreResponse.success(
                     (response?.data as VerifyCompleteBean.Result?))
                if (response != null) {
                    // Keeps the server's flag: with isSuccess false and data present, the response
                    // still carries the data but reports failure.
                    result.setSuccess(response.isSuccess)
                }
                return result
            }
            (response?.error != null) -> {
                val code = response.error.code
                val msg = response.error.message
                val errorData = response.error.errorData
                // Error details are placed on an otherwise empty Result so callers can read them
                // from the error response's data. Without errorData, data stays null.
                var data: VerifyCompleteBean.Result? = null
                if (null != errorData) {
                    data = VerifyCompleteBean.Result()
                    data.setErrorData(errorData)
                }
                return CoreResponse.error(
                    code,
                    msg,
                    data
                )
            }
        }
        return null
    }
}
