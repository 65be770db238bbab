package com.oplus.community.model.entity.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.jsbridge.WebBrowser
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Opens the browser activity directly; unlike openUrl, no cookies or JavaScript flag are added
 * here.
 */
fun gotoWebPage(context: Context, url: String,
                showTitle: Boolean = true,
                white:Boolean = false,
                hideToolbar: (() -> Boolean)? = null,) {
    context.startActivity(Intent(context, WebBrowser::class.java).apply {
        putExtra("url", url)
        putExtra("showTitle", showTitle)
        putExtra("white", white)
        // The callback is evaluated once, now; a null callback sends false.
        putExtra("hasHideToolbar", hideToolbar?.invoke()?: false)
    })
}

fun openUrl(url: String,
            uri: Uri,
            showTitle: Boolean = true,
            white:Boolean = false,
            hasLocalSettings: Boolean = false,
            hideToolbar: (() -> Boolean)? = null): Navigator {
    // Returns an unstarted Navigator so callers can add extras or choose when to navigate.
    val nav = TheRouter.build( "web_browser/activity")
        .withString("url", url)
        .withBoolean("showTitle", showTitle)
        .withBoolean("white", white)
        .withBoolean("hasHideToolbar", hideToolbar?.invoke()?: false)
        .withBoolean("enableJavaScript",true)
    // toString turns a null host into the text "null", which matching then treats like any other
    // host.
    val host = uri.host.toString()
    // Callers with their own settings get no cookies, even for listed hosts.
    if(!hasLocalSettings) {
        // cookies are attached only for hosts matching the special link white list
        val urls = BaseApp.instance.globalPresenter.globalSettings?.specialLinkWhiteList
        // Any pattern that matches the whole host is enough; with no settings or no list, no
        // cookies are sent.
        if (urls?.find {
                it.matcher(host).matches()
            } != null) {
            nav.extras.putStringArray("cookies", getCookies())
        }
    }
    return nav
}

/**
 * The first two cookies are always present; the key names switch together on the same config
 * check, so keep them paired.
 */
private fun getCookies(): Array<String> {
    val cookies = mutableListOf<String>()
    cookies.add(if (Config.isOExportOrIndiaApp()) "opclient=3" else "oneplusclient=3")
    val packageName = BaseApp.instance.realApplication.packageName
    cookies.add("${if (Config.isOExportOrIndiaApp()) "oppn=" else "onepluspn="}$packageName")
    val opKey = OPRequestUtils.getAccountOldToken()
    // An empty token is skipped as well as a null one, so no bare "newopkey=" is sent.
    if(opKey != null  && opKey.isNotEmpty()) {
        cookies.add("newopkey=$opKey")
    }
    return cookies.toTypedArray()
}
