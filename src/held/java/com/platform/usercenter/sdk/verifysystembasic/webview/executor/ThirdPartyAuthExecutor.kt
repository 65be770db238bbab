/*
 * Handles the "thirdPartyAuth" JS call from the web page by starting a third-party authorisation
 * for the requested type. A ThirdPartyAuthObserver is created lazily on the first call, added to
 * the hosting activity's lifecycle, and reused afterwards. Each call installs its own callback on
 * the observer before launching, so the outcome is reported to the most recent caller.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.sdk.verifysystembasic.observer.ThirdPartyAuthObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants
import com.platform.usercenter.tools.log.UCLogUtil

@JsApi(method = "thirdPartyAuth", product = "verify_sys")
@SecurityExecutor(permissionType = 3, score = 60)
class ThirdPartyAuthExecutor : BaseJsApiExecutor() {

    /**
     * Bound to the activity of the first fragment that called; later calls reuse it without
     * rebinding.
     */
    var mThirdPartyLoginObserver: ThirdPartyAuthObserver? = null

    companion object {
        const val TAG = "ThirdPartyAuthExecutor"
    }

    override fun handleJsApi(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject?,
        callback: IJsApiCallback?
    ) {
        var authType: String?
        try {
            // optString returns an empty string for a missing "type"; an empty or unrecognised
            // type matches no branch, so nothing launches and the callback is not invoked here.
            authType = apiArguments?.asObject()?.optString("type")
            if (mThirdPartyLoginObserver == null) {
                mThirdPartyLoginObserver = ThirdPartyAuthObserver(fragment.activity)
                val lf = fragment.activity.lifecycle
                mThirdPartyLoginObserver?.let { lf.addObserver(it) }
            }
            // Replaces any callback still pending from an earlier call before the new launch
            // starts.
            mThirdPartyLoginObserver?.setmCallback(callback)
            if (authType == AuthorizeConstants.AUTH_TYPE_KK) {
                mThirdPartyLoginObserver?.launch(
                    ThirdType.KOU_KOU,
                    AuthorizeConstants.AUTHORIZE_PENGUIN
                )
            } else if (authType == AuthorizeConstants.AUTH_TYPE_WX) {
                mThirdPartyLoginObserver?.launch(ThirdType.WEI_XIN, AuthorizeConstants.AUTHORIZE_WX)
            } else if (authType == AuthorizeConstants.AUTH_TYPE_FB) {
                mThirdPartyLoginObserver?.launch(ThirdType.FB, AuthorizeConstants.AUTHORIZE_FB)
            } else if (authType == AuthorizeConstants.AUTH_TYPE_GG) {
                mThirdPartyLoginObserver?.launch(ThirdType.GG, AuthorizeConstants.AUTHORIZE_GG)
            }
        } catch (e: Exception) {
            // Any exception during setup or launch fails the JS call through invokeFailed and is
            // logged.
            invokeFailed(callback)
            UCLogUtil.e(TAG, e)
        }
    }
}
