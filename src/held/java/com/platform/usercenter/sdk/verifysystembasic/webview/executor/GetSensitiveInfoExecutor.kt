/*
 * Returns device identifiers to the web page. It sends the DUID from VerifyAgent and, unless the
 * SDK config's isOpen flag is set, the IMSI of SIM slots 0 and 1 from TelephonyManagerUtils. All
 * values go into one JSONObject sent by invokeSuccess. A JSONException while filling it leads to
 * invokeFailed, while any other exception is only logged.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * 对外提供敏感信息获取的分发
 */
@JsApi(method = VerifySysWebExtConstant.GET_SENSITIVE_INFO, product = VerifySysWebExtConstant.PRODUCT)
@SecurityExecutor(score = 60, permissionType = 3)
class GetSensitiveInfoExecutor : BaseJsApiExecutor() {
    private val TAG = "GetSensitiveInfoExecutor"
    override fun handleJsApi(fragment: IJsApiFragment, apiArguments: JsApiObject?, callback: IJsApiCallback?) {
        UCLogUtil.i(TAG, "GetSensitiveInfoExecutor done setResult")
        try {
            val argumentJsonObject = apiArguments?.asObject()
            UCLogUtil.d(TAG, "argumentJsonObject:$argumentJsonObject")
            val sensitiveInfoResultData = JSONObject()
            try {
                //duid
                val duid = VerifyAgent.getDUID()
                // A null DUID is sent as an empty string, so X_Client_DUID is present in every
                // successful result.
                sensitiveInfoResultData.put("X_Client_DUID", if (duid == null) "" else duid)
                //获取其他敏感信息
                if (!VerifySdkClient.get().verifySdkConfig.isOpen) {
                    //imsi
                    val telEntity1 = TelephonyManagerUtils.getTelEntity(fragment.activity, 0)
                    // A slot that yields no entity leaves its key out, while a null IMSI on an
                    // existing entity becomes an empty string. For example, if slot 1 returns
                    // null, the result holds only X_Client_DUID and X_Client_IMSI0.
                    telEntity1?.let {
                        val imsi = it.imsi
                        sensitiveInfoResultData.put("X_Client_IMSI0", if (imsi == null) "" else imsi)
                    }
                    val telEntity2 = TelephonyManagerUtils.getTelEntity(fragment.activity, 1)
                    telEntity2?.let {
                        val imsi = it.imsi
                        sensitiveInfoResultData.put("X_Client_IMSI1", if (imsi == null) "" else imsi)
                    }
                }
                invokeSuccess(callback, sensitiveInfoResultData)
            } catch (e: JSONException) {
                invokeFailed(callback)
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "GetSensitiveInfoExecutor:$e")
        }

    }
}
