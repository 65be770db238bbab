/*
 * Starts face verification for a web page and reports its outcome back through the JS callback.
 * handleJsApi copies seven fields from the page arguments into the SDK parameter object and adds
 * the screen orientation from isCurOriLand. If any field is empty it answers at once; otherwise it
 * observes the SDK's result stream and forwards each result. Input errors and SDK outcomes share
 * the code/msg shape built by faceResultData.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Context
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil
import com.veldatia.tefaceverify.TeFaceVerifyWrapper
import org.json.JSONObject

@JsApi(method = VerifySysWebExtConstant.CALL_FACE_TASK, product = VerifySysWebExtConstant.PRODUCT)
@SecurityExecutor(score = 60, permissionType = 3)
class FaceSDKExecutor : BaseJsApiExecutor() {

    /**
     * Both outcomes are sent through invokeSuccess, so the page must read code, not success or
     * failure, to tell an input error from a verification result.
     */
    private fun faceResultData(code: String, msg: String): JSONObject {
        return JSONObject().apply {
            put("code", code)
            put("msg", msg)
        }
    }

    override fun handleJsApi(fragment: IJsApiFragment, apiArguments: JsApiObject?, callback: IJsApiCallback?) {
        UCLogUtil.i("FaceSDKExecutor", "FaceSDKExecutor done setResult")
        try {
            val argumentJsonObject = apiArguments?.asObject()
            // the arguments carry the licence key and signature, so only their presence is logged
            UCLogUtil.d("FaceSDKExecutor", "argumentJsonObject:${argumentJsonObject != null}")

            if (AuthenticateUtil.getFaceSupplier() == "TENCENT_YUN") {
                val teFaceVerifyParam = TeFaceVerifyWrapper.TencentFaceVerifyParam().apply {
                    // optString gives an empty string for a missing key, and the safe call gives
                    // null when there are no arguments; the check below treats both as missing.
                    faceId = argumentJsonObject?.optString("faceId")
                    agreementNo = argumentJsonObject?.optString("orderNo")
                    openApiAppId = argumentJsonObject?.optString("wbAppId")
                    openApiNonce = argumentJsonObject?.optString("nonce")
                    openApiUserId = argumentJsonObject?.optString("userId")
                    openApiSign = argumentJsonObject?.optString("sdkSign")
                    keyLicence = argumentJsonObject?.optString("keyLicence")
                    landscape = isCurOriLand(fragment.activity)
                }

                if (teFaceVerifyParam.faceId.isNullOrEmpty()
                        || teFaceVerifyParam.agreementNo.isNullOrEmpty()
                        || teFaceVerifyParam.openApiAppId.isNullOrEmpty()
                        || teFaceVerifyParam.openApiNonce.isNullOrEmpty()
                        || teFaceVerifyParam.openApiUserId.isNullOrEmpty()
                        || teFaceVerifyParam.openApiSign.isNullOrEmpty()
                        || teFaceVerifyParam.keyLicence.isNullOrEmpty()) {
                    // If any one of the seven fields is empty, for example when sdkSign is absent,
                    // the page gets code 9999 with INPUT_DATA_ERROR and the SDK is never started.
                    invokeSuccess(callback, faceResultData("9999", "INPUT_DATA_ERROR"))
                } else {
                    // The activity is the lifecycle owner, so results arrive only while it is at
                    // least started, and every emission becomes a separate callback to the page.
                    TeFaceVerifyWrapper.startFaceVerify(fragment.activity, teFaceVerifyParam).observe(fragment.activity) {
                        it as TeFaceVerifyWrapper.TencentVerifyResult
                        invokeSuccess(callback, faceResultData(it.code!!, it.msg!!))
                    }
                }
            }
        } catch (e: Exception) {
            UCLogUtil.e("FaceSDKExecutor", "FaceSDKExecutor:$e")
        }

    }

    /**
     * 获取当前屏幕方向是否为横屏状态
     */
    fun isCurOriLand(context: Context): Boolean {
        try {
            val configuration = context.resources.configuration
            // Value 1 is Configuration.ORIENTATION_PORTRAIT. Any other orientation, and any
            // failure reading the configuration, makes this return true for landscape.
            if (configuration.orientation == 1) {
                return false
            }
        } catch (e: Exception) {
            UCLogUtil.e("FaceSDKExecutor", e)
        }
        return true
    }
}
