/*
 * initView creates the WebView in code, adds it to fill flWeb and loads data as a URL only after
 * the page listener and the close listener are in place. The spinner hides on onPageFinished,
 * which also fires for a page that failed to load. Close dismisses the dialog first and then runs
 * the callback.
 */
package com.heytap.store.widget

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.heytap.store.R
import com.heytap.store.databinding.WebviewDialogLayoutBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * A web page (the NPS survey of [npsType]...) in a full-screen dialog: a spinner until the page is loaded, and a close
 * button that dismisses it and runs [closeCallBack].
 */
class WebViewDialog(
    context: Context,
    private val data: String,
    val npsType: String,
    private val closeCallBack: (() -> Unit)? = null,
) : StoreBaseDialog<WebviewDialogLayoutBinding>(context) {

    override fun getLayoutId(): Int = R.layout.webview_dialog_layout

    /**
     * The window takes the full height; the width is left to StoreBaseDialog.
     */
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pb.isVisible = false
            }
        }
        binding.flWeb.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.close.setOnClickListener {
            dismiss()
            closeCallBack?.invoke()
        }
        webView.loadUrl(data)
    }
}
