/*
 * Writes session and app cookies into the WebView CookieManager for each cookie domain of the
 * current region, reads single values back and clears them. refreshCookies fetches the user name
 * and token once, then applies them per domain; getCookieValue parses the cookie header of one
 * fixed host.
 */
package com.heytap.store.util

import android.webkit.CookieManager
import com.heytap.store.base.core.util.ThemeUtils
import com.heytap.store.context.AppContext
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserService

object CookieUtil {
    /**
     * 刷新所有域名的cookie
     */
    fun refreshCookies() {
        // Without a UserService both name and token are null; the token itself is not logged, only
        // whether it is empty.
        val userService = HTAliasRouter.getInstance().getService(UserService::class.java)
        val userName = userService?.getUserName()
        val token = userService?.getToken(AppContext.me())
        LogUtils.d("refreshCookies = userName=$userName")
        LogUtils.d("refreshCookies = token=${if (token.isNullOrEmpty()) "empty" else "***"}")
        for (url in RegionHelper.get().getCurrentCookieDomain()) {
            refreshCookies(url, userName, token)
        }
    }

    /**
     * 刷新 cookie
     * @param url 域名
     * @param userName 用户名
     * @param token 用户token
     */
    private fun refreshCookies(url: String, userName: String?, token: String?) {
        try {
            val cookieManager = CookieManager.getInstance()
            val currentStore = RegionHelper.get().getCurrentStore()
            // refererstore is set only when a current store exists.
            currentStore?.let {
                cookieManager.setCookie(url, "refererstore=${currentStore.storeViewCode}")
            }

            // A null token or name becomes the text null in the cookie value.
            val HEYTAPID = "HEYTAPID=$token"
            val USERNAME = "username=$userName"
            val PACKAGE = "PACKAGE="+DeviceUtils.getAppPackageName()
            val THEME = "oppotheme="+ThemeUtils.getAppTheme(ContextGetterUtils.getApp())

            cookieManager.setCookie(url, HEYTAPID)
            cookieManager.setCookie(url, USERNAME)
            cookieManager.setCookie(url, PACKAGE)
            cookieManager.setCookie(url, THEME)

            cookieManager.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCookieValue(key: String): String {
        var result: String
        val manager = CookieManager.getInstance()
        // The header is split on ";" and each pair on its first "=", so "a=1; b=x=y" yields x=y
        // for key b; the first match wins, and a missing cookie or key gives an empty string.
        val split = manager.getCookie("www.shop.example")?.split(";")
        split?.let {
            run breaking@{
                it.forEach {
                    val split = it.trim().split("=", limit = 2)
                    if (split.size == 2 && split[0] == key) {
                        result = split[1]
                        return result
                    }
                }
            }

        }
        return ""
    }

    fun removeCookies() {
        val manager = CookieManager.getInstance()
        // Removes every cookie for all domains, not only those refreshCookies set.
        manager.removeAllCookie()
    }
}
