/*
 * Exposes methods to JavaScript. invoke turns a call into a ScriptRequestBody for the subclass's
 * callNativeMethod, whose String goes straight back to the caller. The broadcast entry points
 * forward to hooks that do nothing here.
 */
package com.oplus.community.jsbridge.base

import android.webkit.JavascriptInterface
import com.oplus.community.logger.LogUtils

abstract class BaseBridge(handler: BaseBridgeHandler) {
    companion object {
        private const val TAG = "BaseBridge"
    }

    var handler = handler

    abstract fun callNativeMethod(request: ScriptRequestBody): String?

    abstract fun enableJsBridge(): Boolean

    fun registerBroadcast(broadcastName: String?) {}
    fun removeBroadcast(broadcastName: String?) {}
    fun sendBroadcast(broadcastName: String?, params: String?) {}

    @JavascriptInterface
    fun broadcast(broadcastName: String?, params: String?) {
        sendBroadcast(broadcastName, params)
    }

    @JavascriptInterface
    fun registerBroadcastReceiver(broadcastName: String?, broadcast: String?) {
        registerBroadcast(broadcastName)
    }

    @JavascriptInterface
    fun removeBroadcastReceiver(broadcastName: String?) {
        removeBroadcast(broadcastName)
    }

    @JavascriptInterface
    fun invoke(name: String, params: String?, callId: String?): String? {
        LogUtils.d(TAG, "invoke name = $name params = $params callId = $callId")
        // When the bridge is disabled the call returns null and never reaches callNativeMethod.
        if (!enableJsBridge()) return null
        val names = name.split(".")
        // Only the part after the last dot is kept: "app.share" gives "share", and a name without
        // dots is used as is.
        val methodName = if (name.contains(".")) names[names.size - 1] else name
        LogUtils.d(TAG, "invoke methodName = $methodName params = $params callId = $callId")
        return callNativeMethod(
            ScriptRequestBody(methodName, params, callId)
        )
    }
}
