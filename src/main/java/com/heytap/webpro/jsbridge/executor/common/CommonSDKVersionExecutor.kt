/*
 * Answers the sdk_version JS API call with the fixed version string 1.0 and ignores every
 * argument.
 */
package com.heytap.webpro.jsbridge.executor.common

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import org.json.JSONObject

/**
 * Marked uiThread = false; the body touches no views or context and only builds a JSON reply.
 */
@JsApi(uiThread = false, method = "sdk_version")
class CommonSDKVersionExecutor : IJsApiExecutor {

    override fun execute(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        callback.success(JSONObject().put(VER, "1.0"))
    }

    companion object {
        private const val VER = "version"
    }

}
