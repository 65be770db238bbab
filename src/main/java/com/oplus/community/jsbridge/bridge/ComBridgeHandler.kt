/*
 * Maps each script-callable method name to a function with the same two-argument shape, which
 * forwards to the matching operation on ComBridgeCallback. Every function hands over the request's
 * callId. Most also pass the raw params untouched, and none parse or check them here. The
 * callback's answer is returned as is. If either the request or the callback is null, the nulls
 * pass through: a missing callback yields null and sends nothing to the callback. A missing
 * request forwards a null callId and null params. The class is open, so more script methods can be
 * added by subclassing with this same signature.
 */
package com.oplus.community.jsbridge.bridge

import com.oplus.community.jsbridge.base.BaseBridgeHandler
import com.oplus.community.jsbridge.base.ScriptRequestBody

open class ComBridgeHandler: BaseBridgeHandler() {
    /**
     * goBack, reqLogin, getDeviceInfo, getToken, notifyDecorationUpdate and onDomLoadFinish
     * forward only the callId. Any params the script sends to them are dropped.
     */
    fun goBack(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.goBack(request?.callId)
    }

    fun reqLogin(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.reqLogin(request?.callId)
    }

    fun getDeviceInfo(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getDeviceInfo(request?.callId)
    }

    fun getToken(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getToken(request?.callId)
    }

    fun hasToken(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        // Unlike getToken, this forwards the params as well, so the callback can decide based on
        // what the page sent.
        return callback?.hasToken(request?.callId, request?.params)
    }

    fun notifyDecorationUpdate(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        // The script-facing name differs from the callback's, which is
        // handleNotifyDecorationUpdate. Renaming either one alone breaks the link.
        return callback?.handleNotifyDecorationUpdate(request?.callId)
    }

    fun onDomLoadFinish(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.onDomLoadFinish(request?.callId)
    }

    fun startActivity(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.startActivity(request?.callId, request?.params)
    }

    fun handleThread(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.handleThread(request?.callId, request?.params)
    }

    fun handleComment(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.handleComment(request?.callId, request?.params)
    }

    fun open(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.open(request?.callId, request?.params)
    }

    fun openLink(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.openLink(request?.callId, request?.params)
    }

    fun openByBrowser(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.openByBrowser(request?.callId, request?.params)
    }

    fun shareData(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.shareData(request?.callId, request?.params)
    }

    fun logEvent(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        // The fixed "H5" argument tells the callback that the event came from web content rather
        // than a native screen.
        return callback?.logEvent(request?.callId, "H5", request?.params)
    }

    fun hideToolbar(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.hideToolbar(request?.callId, request?.params)
    }

    fun modifyStatusBar(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.modifyStatusBar(request?.callId, request?.params)
    }

    fun getGUID(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getGUID(request?.callId, request?.params)
    }

    fun getOUID(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getOUID(request?.callId, request?.params)
    }
    fun getClientContext(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getClientContext(request?.callId, request?.params)
    }

    /**
     * As with the other functions, the callback decides what the params mean. This function only
     * passes them on.
     */
    fun handleHomeSearchDisplayState(
        request: ScriptRequestBody?, callback: ComBridgeCallback?
    ): String? {
        return callback?.handleHomeSearchDisplayState(request?.callId, request?.params)
    }

    fun transferData(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.transferData(request?.callId, request?.params)
    }

    fun openPath(request: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.openPath(request?.callId, request?.params)
    }
}
