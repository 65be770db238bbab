/*
 * Gathers the WebViewClient and WebChromeClient events into one listener, so a single page object
 * can react to both clients. Nullable parameters mirror the WebView callbacks they come from.
 */
package com.heytap.store.impl.listener

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface IPageStateListener {
    fun onError(errorCode: Int?, description: String?, failingUrl: String?)
    fun onFinished(webView: WebView?, url: String?)
    fun onGeolocationPermissionRequest(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    )

    fun onHideCustomView()
    /**
     * Returning true means the listener owns the dialog and must later confirm or cancel the
     * JsResult.
     */
    fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean
    fun onPermissionRequest(request: PermissionRequest)
    fun onProgressUpdate(progress: Int?)
    fun onReceivedTitle(title: String?)
    /**
     * The boolean is passed back to WebView as the client's answer to losing the renderer.
     */
    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean
    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)
    fun onStarted(url: String?, favicon: Bitmap?)
    fun onSLLError(sslError: SslError?)
    /**
     * Returning true commits the listener to calling filePathCallback, even with null if the user
     * cancels.
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean

    /**
     * Returning true stops the WebView from loading the URL itself.
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

}
