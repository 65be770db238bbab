/*
 * Entry point for calls from the page into native code. Each request is logged, then passed to the
 * handler's invoke with its method name, the handler itself, the request and the optional
 * callback. The handler's string result goes straight back to the script. An unknown method
 * returns a JSON body with code 304, and any other exception returns one with code 300. Both carry
 * the request's callId and empty data.
 */
package com.oplus.community.jsbridge.bridge

import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.jsbridge.base.BaseBridge
import com.oplus.community.jsbridge.base.BaseBridgeHandler
import com.oplus.community.jsbridge.base.IBaseBridgeCallBack
import com.oplus.community.jsbridge.base.NotFoundMethod
import com.oplus.community.jsbridge.base.ScriptRequestBody
import com.oplus.community.jsbridge.base.ScriptResponseBody
import com.oplus.community.logger.LogUtils

/**
 * js 调用 java
 */
open class ComBridge(
    bridgeHandler: BaseBridgeHandler,
    private val callback: IBaseBridgeCallBack<ScriptResponseBody>?,
    private val getEnableJsBridge: (() -> Boolean)? = null
) : BaseBridge(
    bridgeHandler
) {

    companion object {
        private const val TAG = "ComBridge"
    }
    override fun callNativeMethod(request: ScriptRequestBody): String? {

        return try {
            LogUtils.d(TAG, "request = $request")
            handler.invoke<String>(request.method, handler, request, callback)

        } catch (e: NotFoundMethod) {
            LogUtils.d(TAG, "callNativeMethod NotFoundMethod")
            // Answering with a body instead of throwing lets the script match the failure to its
            // callId.
            ScriptResponseBody(
                request.callId, "", 304
            ).toJson()
        } catch (e: Exception) {
            // The request is serialized again here so the log shows exactly what failed. The log
            // covers the exception message but not the stack trace.
            LogUtils.d("callNativeMethod Exception:${GsonUtils.toJson(request) + " \n " + e.message}")
            ScriptResponseBody(
                request.callId, "", 300
            ).toJson()
        }
    }

    override fun enableJsBridge(): Boolean {
        // With no lambda supplied, the bridge stays enabled.
        return getEnableJsBridge?.invoke() ?: true
    }

}
