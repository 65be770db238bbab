/*
 * Adapts WebViewClient callbacks to the optional pageStateListener. Page start, finish and errors
 * are reported after the base behaviour runs, and URL override decisions are handed to the
 * listener.
 */
package com.heytap.store.widget

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class WebViewClientWithStateListener : WebViewClient() {

    var pageStateListener: IPageStateListener? = null

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Errors from subresources such as images or scripts, and errors with no request, are
        // dropped, so only main-page failures reach the listener.
        if (request?.isForMainFrame != true) return
        pageStateListener?.apply {
            onError(error?.errorCode, error?.description.toString(), request?.url.toString())
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        pageStateListener?.run {
            return shouldOverrideUrlLoading(view, url)
        }
        // Without a listener, the WebView loads the URL itself.
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The base implementation passes the request's URL to the string overload, so this path
        // also reaches the listener.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // This older callback forwards every error it receives, with no main-frame check.
        super.onReceivedError(view, errorCode, description, failingUrl)
        pageStateListener?.apply {
            onError(errorCode, description, failingUrl)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageStateListener?.apply {
            onFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStateListener?.apply {
            onStarted(url, favicon)
        }
    }
}
