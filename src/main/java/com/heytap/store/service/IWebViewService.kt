package com.heytap.store.service

import android.content.Context
import android.content.Intent
import com.heytap.store.platform.htrouter.facade.template.IProvider

/**
 * The web container's router service: opens a URL in the store's web page, or gives the intent
 * that would. Found with `HTAliasRouter.getInstance().getService(IWebViewService::class.java)`;
 * the web part registers its implementation.
 */
interface IWebViewService : IProvider {

    fun startWeb(
        context: Context,
        url: String,
        sourceFrom: String? = null,
        messageId: String? = null,
        pushData: String? = null
    )

    fun intentFor(context: Context, url: String): Intent?
}
