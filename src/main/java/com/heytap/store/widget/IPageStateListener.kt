/*
 * Declares the callbacks that the web client wrappers forward page events to: load start and
 * finish, errors, URL override decisions, JavaScript confirm dialogs, geolocation and file chooser
 * requests, and progress and title changes.
 */
package com.heytap.store.widget

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface IPageStateListener {

    fun onStarted(url: String?, favicon: Bitmap?)

    fun onFinished(webView: WebView?, url: String?)

    fun onError(errorCode: Int?, description: String?, failingUrl: String?)

    /**
     * Returning true stops the WebView from loading the URL itself.
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean

    fun onGeolocationPermissionRequest(origin: String?, callback: GeolocationPermissions.Callback?)

    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean

    fun onProgressUpdate(progress: Int?)

    fun onReceivedTitle(title: String?)
}
