/*
 * Exposes three methods that page JavaScript calls to report API, connection and general errors,
 * each with an integer code and a message.
 */
package com.heytap.store.impl.jsbridge

import android.content.Context
import android.webkit.JavascriptInterface

class OppoStoreClientErrorJS(private val context: Context) {
    @JavascriptInterface
    fun apiError(code: Int, message: String) {

    }

    @JavascriptInterface
    fun connectError(code: Int, message: String) {

    }

    @JavascriptInterface
    fun error(code: Int, message: String) {

    }
}
