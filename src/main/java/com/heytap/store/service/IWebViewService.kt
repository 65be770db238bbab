/*
 * Holds only declarations: callers use the interface, and the router returns whatever object the
 * web part registered.
 */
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

    /**
     * Kotlin callers may leave out everything after url. The defaults are fixed here, and an
     * override cannot declare defaults of its own.
     */
    fun startWeb(
        context: Context,
        url: String,
        sourceFrom: String? = null,
        messageId: String? = null,
        pushData: String? = null,
        isFirstJumpTopPage: Boolean = false
    )

    /** Opens a deep link's web page; [isShowRegion] first asks for the store of [storeViewCode] and then opens [newUrl]. */
    fun deepLinkStartWeb(
        context: Context,
        url: String,
        isShowRegion: Boolean,
        newUrl: String,
        storeViewCode: String,
        sourceFrom: String?,
        isFirstJumpTopPage: Boolean
    )

    /**
     * The return type is nullable, so callers must handle a null intent.
     */
    fun intentFor(context: Context, url: String): Intent?
}
