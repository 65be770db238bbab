/*
 * Builds javascript: URL strings that native code loads into a web view to notify page callbacks
 * of share, login, address, deep link, fingerprint token and notification outcomes. Every method
 * except the notification one returns a fixed string, and nothing runs here until the caller loads
 * the string.
 */
package com.heytap.store.impl.jsbridge

object OnePlusJavaScriptFunc {
    @JvmStatic
    fun callJsShareSuccess(): String {
        return "javascript:oppoStoreShareSuccess()"
    }

    @JvmStatic
    fun callJsShareFail(): String {
        return "javascript:oppoStoreShareFail()"
    }

    @JvmStatic
    fun callJsShareClose(): String {
        return "javascript:oppoStoreShareClose()"
    }

    @JvmStatic
    fun callJsLoginSuccess(): String {
        return "javascript:oppoStoreClientLoginSuccess()"
    }

    @JvmStatic
    fun callJsLoginFail(): String {
        return "javascript:oppoStoreClientLoginFail()"
    }

    @JvmStatic
    fun callJsAddAddressSuccess(): String {
        return "javascript:oppoStoreClientAddressSuccess()"
    }

    @JvmStatic
    fun callJsLoginComplete(): String {
        return "javascript:oppoStoreClientLoginComplete()"
    }

    @JvmStatic
    fun callJsGetFingerPrintTokenSuccess(): String {
        return "javascript:oppoStoreGetFingerPrintTokenSuccess"
    }

    @JvmStatic
    fun callJsGetFingerPrintTokenFail(): String {
        return "javascript:oppoStoreGetFingerPrintTokenFail"
    }

    @JvmStatic
    fun callJsDeepLinkFail(): String {
        return "javascript:heyTapStoreDeepLinkFail()"
    }

    @JvmStatic
    fun callJsDeepLinkSuccess(): String {
        return "javascript:heyTapStoreDeepLinkSuccess()"
    }

    @JvmStatic
    fun callJsShareOnClick(): String {
        return "javascript:oppoStoreShareOnClick"
    }
    @JvmStatic
    fun callJsNotificationsResult(isOpen: Boolean): String {
        // The && guard makes the call only when getMessageNotifications evaluates to a truthy
        // value, and the flag arrives quoted, as the text 'true' or 'false', not as a boolean.
        return  "javascript:getMessageNotifications&&getMessageNotifications('$isOpen')"
    }
}
