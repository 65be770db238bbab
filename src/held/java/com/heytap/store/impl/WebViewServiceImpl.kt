package com.heytap.store.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.service.IWebViewService

/**
 * The router's web service: opens a URL in WebActivity.
 */
@Route(path = "/webview/webview_service")
class WebViewServiceImpl : IWebViewService {

    override fun init(context: Context?) {
    }

    override fun startWeb(context: Context, url: String, sourceFrom: String?, messageId: String?, pushData: String?) {
        val intent = intentFor(context, url)
        intent.putExtra("source_from", sourceFrom)
        intent.putExtra("message_id", messageId)
        intent.putExtra("push_data", pushData)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun intentFor(context: Context, url: String): Intent {
        return Intent(context, WebActivity::class.java).putExtra("data", url)
    }
}
