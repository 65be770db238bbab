/*
 * Turns a link into an Intent for one of the app's screens, where the link's "uri" query parameter
 * names an action and its "data" parameter carries the argument. Both public methods first require
 * UrlHelper to certify the action, then match it by suffix or substring. When an action fits more
 * than one pattern, the order of those checks decides which screen it opens. getAppIntentFor maps
 * a fixed set of actions to known activities, while intentForUri treats cart and profile specially
 * and otherwise builds an implicit Intent restricted to this package. A null result means nothing
 * should be launched.
 */
package com.heytap.store.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.heytap.store.bean.ActionUri
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.views.activities.ProductListActivity
import com.heytap.store.service.IWebViewService
import com.heytap.store.util.UrlHelper
import com.heytap.store.view.CartActivity
import com.heytap.store.view.MainActivity
import com.heytap.store.view.SplashActivity
import com.heytap.user.UserService
import com.heytap.usercenter.CountryRegionActivity
import com.heytap.usercenter.SettingActivity

object ActionIntentHelper {
    private fun getProductListIntent(context: Context, tagCode: String): Intent {
        return ProductListActivity.intentFor(context, tagCode)
    }

    /**
     * Built the same way as getWebIntent; the two differ only in which action selects them.
     */
    private fun getProductWebIntent(context: Context, url: String): Intent? {
        // Null when no IWebViewService is registered with the router, and the caller then receives
        // a null Intent.
        return HTAliasRouter.getInstance().getService(IWebViewService::class.java)
            ?.intentFor(context, url)
            ?: kotlin.run { null }
    }

    private fun getWebIntent(context: Context, url: String): Intent? {
        return HTAliasRouter.getInstance().getService(IWebViewService::class.java)
            ?.intentFor(context, url)
            ?: kotlin.run { null }
    }

    fun getAppIntentFor(content: String, context: Context): Intent? {
        var intent: Intent?
        return (if (content.isNotBlank()) {
            // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical
            // URIs, so content must be a hierarchical URI.
            val data = Uri.parse(content)
            val parseAction = data.getQueryParameter("uri")
            if (UrlHelper.get().isCertifiedAction(parseAction)) {
                val parseActionData = data.getQueryParameter("data")
                // Checked first, so any action containing ".action.main.", including one ending in
                // ".action.main.cart", goes to UrlHelper here rather than to the suffix branches
                // below.
                intent = if (parseAction != null && parseAction.contains(".action.main.")) {
                    UrlHelper.get().getMainPageModuleIntent(context, parseAction, parseActionData)
                } else if (parseAction != null && parseAction.endsWith(ActionUri.MAIN.uri)) {
                    MainActivity.intentFor(context, HomeTab.HOME.index)
                } else if (parseAction != null && parseAction.endsWith(ActionUri.SPLASH.uri)) {
                    Intent(context, SplashActivity::class.java)
                } else if (parseAction != null && parseAction.endsWith(ActionUri.MESSAGE.uri)) {
                    MessageServiceHelper.categoryActivityIntent(context, "", "")
                } else if (parseAction != null && parseAction.endsWith(ActionUri.PRODUCT.uri)) {
                    // A missing data parameter becomes an empty tag code instead of null.
                    getProductListIntent(context, parseActionData ?: "")
                } else if (parseAction != null && parseAction.endsWith(ActionUri.COUNTRY.uri)) {
                    CountryRegionActivity.intentFor(context)
                } else if (parseAction != null && parseAction.endsWith(ActionUri.SETTINGS.uri)) {
                    SettingActivity.intentFor(context)
                } else if (parseAction != null && parseAction.endsWith(ActionUri.WEB.uri)) {
                    getWebIntent(context, parseActionData ?: "")
                } else if (parseAction != null && parseAction.endsWith(ActionUri.PRODUCT_WEB.uri)) {
                    getProductWebIntent(context, parseActionData ?: "")
                } else {
                    null
                }
                intent
            } else {
                null
            }
        } else {
            null
        })
    }

    /**
     * Unlike getAppIntentFor, blank content is not rejected before parsing.
     */
    fun intentForUri(context: Context, content: String): Intent? {
        val data = Uri.parse(content)
        val parseAction = data.getQueryParameter("uri")
        if (!UrlHelper.get().isCertifiedAction(parseAction)) {
            return null
        }
        val parseActionData = data.getQueryParameter("data")
        // Must come before the ".action.main." check, since the cart action also contains that
        // substring and would otherwise be routed to UrlHelper.
        if (parseAction != null && parseAction.endsWith(".action.main.cart")) {
            return CartActivity.intentFor(context)
        } else if (parseAction != null && parseAction.contains(".action.main.")) {
            return UrlHelper.get().getMainPageModuleIntent(context, parseAction, parseActionData)
        } else {
            if (parseAction != null && parseAction.endsWith(".action.profile")) {
                // Opens the account centre as a side effect when UserService is registered;
                // returning null tells the caller there is nothing more to start.
                HTAliasRouter.getInstance().getService(UserService::class.java)?.apply {
                    startAccountCenter(context)
                }
                return null
            }
        }
        // Any other certified action becomes an implicit Intent limited to this app's package, so
        // only its own components can resolve it, with the raw data parameter as the "data" extra.
        return Intent(parseAction).apply {
            `package` = context.packageName
            putExtra("data", parseActionData)
        }
    }
}
