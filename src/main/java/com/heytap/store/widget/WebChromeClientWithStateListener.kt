/*
 * Adapts WebChromeClient callbacks to the optional pageStateListener and passes each event on
 * unchanged when a listener is set.
 */
package com.heytap.store.widget

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

open class WebChromeClientWithStateListener : WebChromeClient() {

    var pageStateListener: IPageStateListener? = null

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        pageStateListener?.apply {
            onGeolocationPermissionRequest(origin, callback)
        }
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // With a listener, its answer is returned as the handled flag; without one, false lets the
        // WebView show its default confirm dialog.
        pageStateListener?.run {
            return onJsConfirm(view, url, message, result)
        }
        return false
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The base implementation runs before the listener is given the new progress, which ranges
        // from 0 to 100.
        super.onProgressChanged(view, newProgress)
        pageStateListener?.apply {
            onProgressUpdate(newProgress)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        pageStateListener?.apply {
            onReceivedTitle(title)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // True means the listener takes over and must invoke filePathCallback; without a listener,
        // false leaves the request unhandled.
        pageStateListener?.apply{
            return onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
        return false
    }
}
