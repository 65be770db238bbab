/*
 * Forwards WebChromeClient events to an optional IPageStateListener. Where the platform expects a
 * return value, the listener decides it, and a missing listener falls back to false. Custom-view,
 * progress and title events call super first and then notify the listener. Geolocation and
 * permission requests are forwarded without calling super.
 */
package com.heytap.store.impl.listener

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

open class WebChromeClientWithStateListener(
    private val appContext: Context?
) : WebChromeClient() {

    /**
     * Assigned after construction; until it is set, forwarded events are dropped and the boolean
     * hooks return false.
     */
    var pageStateListener: IPageStateListener? = null

    /**
     * The callback is handed to the listener, which must invoke it to answer the origin's prompt.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        pageStateListener?.onGeolocationPermissionRequest(
            origin, callback
        )
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        pageStateListener?.onHideCustomView()
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // A false result lets WebView show its own confirm dialog.
        return pageStateListener?.onJsConfirm(view, url, message, result) ?: false
    }

    /**
     * Super is not called here, so answering the request with grant or deny is left to the
     * listener.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        pageStateListener?.onPermissionRequest(request)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        pageStateListener?.onProgressUpdate(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        pageStateListener?.onReceivedTitle(title)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        pageStateListener?.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A false result tells WebView that no chooser was opened, so filePathCallback will not be
        // awaited.
        return pageStateListener?.onShowFileChooser(
            webView, filePathCallback, fileChooserParams
        ) ?: false
    }
}
