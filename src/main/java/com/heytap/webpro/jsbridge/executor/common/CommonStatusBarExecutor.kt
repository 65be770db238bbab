/*
 * Handles the status_bar JS API call by asking StatusBarUtil to switch the hosting activity's
 * status bar to dark or light styling. It then reports success with no payload.
 */
package com.heytap.webpro.jsbridge.executor.common

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.utils.StatusBarUtil

@JsApi(method = "status_bar")
class CommonStatusBarExecutor : IJsApiExecutor {
    override fun execute(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        StatusBarUtil.setStatusBarModel(
            activity = fragment.activity,
            isDarkModel = apiArguments.getBoolean(Dark_MODEL, false)
        )
        callback.success()
    }

    companion object {
        private const val Dark_MODEL = "dark_model"
    }

}
