package com.heytap.store.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.service.IWebViewService

/**
 * The router's web service: opens a URL in WebActivity.
 */
@Route(path = "/webview/webview_service")
class WebViewServiceImpl : IWebViewService {

    override fun init(context: Context?) {
    }

    override fun startWeb(context: Context, url: String, sourceFrom: String?, messageId: String?, pushData: String?, isFirstJumpTopPage: Boolean) {
        val intent = intentFor(context, url)
        intent.putExtra("source_from", sourceFrom)
        intent.putExtra("isFirstJumpToWeb", isFirstJumpTopPage)
        intent.putExtra("message_id", messageId)
        intent.putExtra("push_data", pushData)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun deepLinkStartWeb(
        context: Context, url: String, isShowRegion: Boolean, newUrl: String, storeViewCode: String,
        sourceFrom: String?, isFirstJumpTopPage: Boolean
    ) {
        val appService = HTAliasRouter.getInstance().getService(AppService::class.java)
        if (isShowRegion && context is Activity && appService != null) {
            appService.showChooseRegionPopupWindow(context, context.window.decorView, storeViewCode) {
                startWeb(context, newUrl, sourceFrom, isFirstJumpTopPage = isFirstJumpTopPage)
            }
        } else {
            startWeb(context, url, sourceFrom, isFirstJumpTopPage = isFirstJumpTopPage)
        }
    }

    override fun intentFor(context: Context, url: String): Intent {
        return Intent(context, WebActivity::class.java).putExtra("data", url)
    }
}
