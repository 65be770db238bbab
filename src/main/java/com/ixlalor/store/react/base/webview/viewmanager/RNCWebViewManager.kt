/*
 * Creates WebViews for the JS side with JavaScript and DOM storage turned on, loads the source
 * prop into them, and destroys each view when React drops it.
 */
package com.ixlalor.store.react.base.webview.viewmanager

import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * The "RNCWebView" view of the JS side: a WebView that loads its source's uri or html.
 */
class RNCWebViewManager : SimpleViewManager<WebView>() {

    override fun getName(): String = "RNCWebView"

    override fun createViewInstance(reactContext: ThemedReactContext): WebView {
        return WebView(reactContext).apply {
            // A plain WebViewClient keeps link navigation inside this view instead of handing the
            // url to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
    }

    @ReactProp(name = "source")
    fun setSource(view: WebView, source: ReadableMap?) {
        if (source == null) return
        when {
            // html wins when the source has both keys. A missing baseUrl passes null, and a null
            // html loads an empty page.
            source.hasKey("html") -> view.loadDataWithBaseURL(
                if (source.hasKey("baseUrl")) source.getString("baseUrl") else null,
                source.getString("html") ?: "", "text/html", "UTF-8", null
            )
            // A null uri loads nothing, and so does a source with neither key.
            source.hasKey("uri") -> source.getString("uri")?.let { view.loadUrl(it) }
        }
    }

    /**
     * Overrides the true set in createViewInstance; true is also the value React passes when the
     * prop is reset.
     */
    @ReactProp(name = "javaScriptEnabled", defaultBoolean = true)
    fun setJavaScriptEnabled(view: WebView, enabled: Boolean) {
        view.settings.javaScriptEnabled = enabled
    }

    override fun onDropViewInstance(view: WebView) {
        super.onDropViewInstance(view)
        // destroy releases the WebView's native resources, so the view must not be used after
        // this.
        view.destroy()
    }
}
