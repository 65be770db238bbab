package com.heytap.store.impl.jsbridge

import android.content.Context

/**
 * The user bridge of the web container; the JavaScript it builds runs through the page's
 * evaluate function that the fragment sets.
 */
class OppoStoreClientUserJS(private val context: Context) {

    private var callJsFunc: ((String) -> Unit)? = null

    fun setCallJsFunc(callJsFunc: (String) -> Unit) {
        this.callJsFunc = callJsFunc
    }
}
