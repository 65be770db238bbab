/*
 * Bridge callback tied to the browser fragment's view binding: every constructor lambda is passed
 * unchanged to ComBridgeCallback, and the one override sends script responses into the binding's
 * WebView. Events from the page thus reach the fragment through those lambdas, while replies go
 * back through evaluateJavascript.
 */
package com.oplus.community.jsbridge.fragment

import androidx.fragment.app.FragmentActivity
import com.oplus.community.common.entity.JsCommentInfo
import com.oplus.community.common.entity.JsShareData
import com.oplus.community.common.entity.JsThreadInfo
import com.oplus.community.common.entity.JsTransferData
import com.oplus.community.jsbridge.base.ScriptResponseBody
import com.oplus.community.jsbridge.bridge.ComBridgeCallback
import com.oplus.community.jsbridge.bridge.ToolbarInfo
import com.oplus.community.jsbridge.databinding.FragmentWebBrowserOpBinding
import com.oplus.community.logger.LogUtils

internal open class WebBrowserOpBridgeCallback(
    private val binding: FragmentWebBrowserOpBinding,
    getContext: () -> FragmentActivity?,
    onOpenWebView: (ToolbarInfo) -> Unit,
    onDownloadMediaFile: (JsTransferData)->Unit,
    onShareData: (JsShareData)->Unit,
    onOpenPublishPage: (JsThreadInfo)->Unit,
    onSendComment: (JsCommentInfo)->Unit,
    onJsFinishEvent: () -> Unit,
    onSearchDisplayEvent: (Boolean) -> Unit,
    fromType: () -> Int,
): ComBridgeCallback(getContext, onOpenWebView, onDownloadMediaFile, onShareData, onOpenPublishPage, onSendComment, onJsFinishEvent, onSearchDisplayEvent, fromType) {
    override fun evaluateJavascript(body: ScriptResponseBody?) {
        // createJavascript turns the response body, possibly null, into script text;
        // WebView.evaluateJavascript runs it asynchronously and hands the result string to the
        // lambda, which only logs it under the fragment's tag. WebView expects this call on the
        // main thread.
        binding.webView.evaluateJavascript(createJavascript(body)){
            LogUtils.d(WebBrowserOpFragment.TAG, "callback $it")
        }
    }
}
