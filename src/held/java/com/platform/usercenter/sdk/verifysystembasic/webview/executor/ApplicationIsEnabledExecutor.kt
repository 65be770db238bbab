/*
 * Tells a web page which of four third-party apps are installed on the device. handleJsApi checks
 * each package name from AuthorizeConstants against the host activity and stores a boolean under
 * the matching auth-type key. It then returns the object through invokeSuccess, while any
 * exception gives invokeFailed and a log entry instead.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject

/**
 * Calls are gated by a security score of 60 and permission type 3, the same values each executor
 * in this package uses.
 */
@JsApi(method = VerifySysWebExtConstant.APPLICATION_IS_ENABLED, product = VerifySysWebExtConstant.PRODUCT)
@SecurityExecutor(score = 60, permissionType = 3)
class ApplicationIsEnabledExecutor : BaseJsApiExecutor() {

    companion object {
        const val TAG = "ThirdPartyAuthExecutor"
    }

    override fun handleJsApi(fragment: IJsApiFragment, apiArguments: JsApiObject?, callback: IJsApiCallback?) {
        try {
            val resultObj = JSONObject()
            // A successful result always holds all four keys, each true or false, so the page
            // never has to handle a missing entry.
            resultObj.put(AuthorizeConstants.AUTH_TYPE_KK, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_KK))
            resultObj.put(AuthorizeConstants.AUTH_TYPE_WX, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_WX))
            resultObj.put(AuthorizeConstants.AUTH_TYPE_FB, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_FB))
            resultObj.put(AuthorizeConstants.AUTH_TYPE_GG, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_GG))
            invokeSuccess(callback, resultObj)
        } catch (e: Exception) {
            invokeFailed(callback)
            UCLogUtil.e(TAG, e)
        }
    }

}
