/*
 * Models an action sent by the server, made of display fields, a type and target URIs, and turns
 * it into navigation. executeAction is the entry point: it first applies a login gate when
 * checkLogin is true, then dispatches by type to the system browser, the in-app web view or an
 * in-app page. In-app pages and notification intents come from parsing the "uri" and "data" query
 * parameters of appUri. Services returned by a_2.b().u are used through ?., so a null service
 * means no Intent and no navigation.
 */
package com.heytap.store.http.response.account

import androidx.activity.ComponentActivity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.bean.ActionUri
import com.heytap.store.bean.HomeTab
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.message.service.IMessageService
import com.heytap.store.platform.htrouter.a.d.a_2
import com.heytap.store.platform.tools.m
import com.heytap.store.product.views.activities.ProductListActivity
import com.heytap.store.service.IWebViewService
import com.heytap.store.util.UrlHelper
import com.heytap.store.util.u
import com.heytap.store.view.MainActivity
import com.heytap.store.view.SplashActivity
import com.heytap.user.UserService
import com.heytap.usercenter.CountryRegionActivity
import com.heytap.usercenter.SettingActivity
import kotlinx.parcelize.Parcelize

/**
 * 行为实体
 */
@Parcelize
data class ActionResponse(
    @SerializedName("fontColor")
    var fontColor: String?,
    @SerializedName("type")
    val type:String?,
    @SerializedName("uri")
    var uri:String?,
    @SerializedName("appUri")
    var appUri:String?,
    @SerializedName("params")
    val params:Map<String,String>?,
    @SerializedName("img")
    val img:String?,
    @SerializedName("text")
    val text:String?,
    @SerializedName("summeryText")
    val summeryText:String?,
    @SerializedName("eventKey")
    val eventKey:String?,
    @SerializedName("checkLogin")
    var checkLogin:Boolean? = false,
    @SerializedName("isNew")
    var isNew:Boolean? = false,
    @SerializedName("style")
    val style:Int?,
    @SerializedName("messageId")
    var messageId:String? = "",
    @SerializedName("sourceFrom")
    var sourceFrom:String? = "",
    @SerializedName("pushData")
    var pushData:String? = ""
) : Parcelable {

    /**
     * Picks the target by type: APP actions use appUri and every other type uses uri. A null
     * target becomes "", so type APP with appUri null gives "" even when uri is set.
     */
    fun getUrl(): String {
        if (type == ActionType.APP.value) {
            if (appUri!=null)
                return appUri!!
            else
                return ""
        }
        if (uri!=null)
            return uri!!
        else
            return ""
    }

    companion object {

        /**
         * Passes the tag code from the "data" parameter straight through, so a missing parameter
         * reaches ProductListActivity as "".
         */
        private fun getProductListIntent(
            context: Context,
            tagCode: String
        ): Intent? {
            return ProductListActivity.intentFor(context, tagCode)
        }

        /**
         * Makes the same call as getWebIntent, passing the "data" parameter as the action string
         * to IWebViewService.intentFor.
         */
        private fun getProductWebIntent(context: Context,action: String): Intent? {
            return a_2.b().u(IWebViewService::class.java)?.intentFor(context, action)
        }


         private fun getWebIntent(context: Context, action: String): Intent? {
            return a_2.b().u(IWebViewService::class.java)?.intentFor(context,action)
        }

        /**
         * Nothing runs until the returned lambda is invoked. The lambda captures the action object
         * itself, so changes made later to its var fields (uri, appUri, sourceFrom and so on) are
         * seen when it runs.
         */
        fun createActionCallback(action: ActionResponse?, context: Context): () -> Unit {
            return { executeAction(context, action) }
        }

        internal fun executeAction(context: Context, action: ActionResponse?) {
            m.c("executeAction action=$action")
            if (action == null) return
            // If checkLogin is true and the user is not logged in, login is started with the
            // ACTION source and this call returns without dispatching. The caller has to invoke
            // the action again after login.
            if (action.checkLogin == true) {
                if (!(a_2.b().u(UserService::class.java)!!).isLogin()) {
                    a_2.b().u(UserService::class.java)?.login(context, LoginSourceFrom.ACTION.type)
                    return
                }
            }
            // Any type other than these three, including null, is ignored without feedback.
            when (action.type) {
                ActionType.H5_OUT.value -> startSystemBrowse(action, context)
                ActionType.H5_INNER.value -> startInnerWebView(action, context)
                ActionType.APP.value -> startAppPage(action)
            }
        }

        /**
         * Needs a current ComponentActivity from ActivityHelper. With no such activity, or with a
         * null or blank appUri, nothing happens.
         */
        private fun startAppPage(actionEntity: ActionResponse?) {
            try {
                if (actionEntity != null && !actionEntity.appUri.isNullOrBlank()) {
                    val activity = ActivityHelper.currentActivity<ComponentActivity>()
                    if (activity != null) {
                        val intent = intentForUri(activity, actionEntity.appUri?: "")
                        // Each extra (source_from, message_id, push_data) is attached only when
                        // its field is non-blank, so the target can tell an absent value from an
                        // empty one.
                        if (!actionEntity.sourceFrom.isNullOrBlank() && intent != null) {
                            actionEntity.sourceFrom?.let { intent.putExtra("source_from", actionEntity.sourceFrom) }
                        }
                        if (!actionEntity.messageId.isNullOrBlank() && intent != null) {
                            actionEntity.messageId?.let { intent.putExtra("message_id", actionEntity.messageId) }
                        }
                        if (!actionEntity.pushData.isNullOrBlank() && intent != null) {
                            actionEntity.pushData?.let { intent.putExtra("push_data", actionEntity.pushData) }
                        }
                        // A null intent ends here. This happens when intentForUri rejects the key
                        // or a service it needs is missing.
                        intent ?: return
                        // This inner catch covers launch failures. The outer try covers parsing
                        // and intent building, so no exception leaves this method.
                        try {
                            activity.startActivity(intent)
                        } catch (ex: SecurityException) {
                            m.c("handleSchemeUrl: ${ex.message}")
                        } catch (ex: ActivityNotFoundException) {
                            m.c("handleSchemeUrl: ${ex.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Calls u.a() on a background thread through doAsync, then switches to the UI thread to
         * open the page.
         */
        private fun startInnerWebView(actionEntity: ActionResponse, context: Context) {
            doAsync {
                u.a()
                runOnUiThread {
                    val url = if (actionEntity.appUri.isNullOrEmpty()) {
                        actionEntity.uri
                    }else{
                        actionEntity.appUri
                    }
                    val uri = Uri.parse(url)
                    // The web view opens only when UrlHelper.instance.q returns true for the
                    // parsed URI. Otherwise the action silently does nothing.
                    if (UrlHelper.instance.q(uri)) {
                        (a_2.b().u(IWebViewService::class.java))?.startWeb(context, url?: "", actionEntity.sourceFrom, actionEntity.messageId, actionEntity.pushData)
                    }
                }
            }
        }

        /**
         * Opens appUri, not uri, with ACTION_VIEW on the given context. Any exception, such as
         * ActivityNotFoundException, is caught here.
         */
        private fun startSystemBrowse(actionEntity: ActionResponse, context: Context) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionEntity.appUri))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                m.c("openInBrowse error")
            }
        }

        /**
         * Builds an Intent without launching it and without a login check. H5_OUT and unknown
         * types fall back to MainActivity on the HOME tab. Both H5_INNER and APP read appUri.
         */
        fun getIntentForNotification(actionEntity: ActionResponse, context: Context): Intent? {
            var intent: Intent? = null
            when (actionEntity.type) {
                ActionType.H5_INNER.value -> intent = (a_2.b().u(IWebViewService::class.java))?.intentFor(context, actionEntity.appUri ?: "")
                ActionType.APP.value -> intent = getAppIntentFor(actionEntity.appUri ?: "", context)
                else -> intent = MainActivity.b(context,HomeTab.HOME.index)
            }
            return intent
        }

        fun getAppIntentFor(content: String, context: Context): Intent? {
            // Blank content returns null before parsing. A key rejected by UrlHelper.instance.p
            // also returns null.
            if (content.isBlank()) return null
            val uri = Uri.parse(content)
            val key = uri.getQueryParameter("uri")
            if (!UrlHelper.instance.p(key)) {
                return null
            }
            val data = uri.getQueryParameter("data")
            var intent: Intent? = null
            // Keys containing ".action.main." go to UrlHelper.instance.g along with data. Other
            // keys are matched against ActionUri, and a key that matches none returns null. For
            // example, key equal to ActionUri.PRODUCT.uri with data "tag1" gives the product list
            // for "tag1".
            if (key != null && key.contains(".action.main.")) {
                return UrlHelper.instance.g(context, key, data)
            } else if (key == ActionUri.MAIN.uri) {
                intent = MainActivity.b(context,HomeTab.HOME.index)
            } else if (key == ActionUri.SPLASH.uri) {
                intent = Intent(context, SplashActivity::class.java)
            } else if (key == ActionUri.MESSAGE.uri) {
                intent = a_2.b().u(IMessageService::class.java)?.intentFor(context)
            } else if (key == ActionUri.PRODUCT.uri) {
                intent = getProductListIntent(context, data ?: "")
            } else if (key == ActionUri.COUNTRY.uri) {
                intent = CountryRegionActivity.intentFor(context)
            } else if (key == ActionUri.SETTINGS.uri) {
                intent = SettingActivity.intentFor(context)
            } else if (key == ActionUri.MAIN.uri) {
                intent = MainActivity.b(context,HomeTab.HOME.index)
            } else if (key == ActionUri.WEB.uri) {
                intent = getWebIntent(context, data?: "")
            } else if (key == ActionUri.PRODUCT_WEB.uri) {
                intent = getProductWebIntent(context, data?: "")
            }
            return intent
        }

        /**
         * Unlike getAppIntentFor, blank content is not rejected up front, and a key that is
         * accepted but matches nothing still yields an implicit Intent.
         */
        fun intentForUri(context: Context, content: String): Intent? {
            val uri = Uri.parse(content)
            val key = uri.getQueryParameter("uri")
            if (!UrlHelper.instance.p(key)) {
                return null
            }
            val data = uri.getQueryParameter("data")
            //判断内部跳转还是外部跳转：uri包含.action.main.则直接映射到具体界面，不然就按uri构造外部跳转的Intent
            if (key != null && key.contains(".action.main.")) {
                return UrlHelper.instance.g(context, key, data)
            } else
                if (key != null && key.endsWith(".action.profile")) {
                    a_2.b().u(UserService::class.java)?.startAccountCenter(context)
                }
            // The key becomes the Intent action and the Intent is limited to this app's package.
            // For example, "?uri=com.x.action.foo&data=7" gives action "com.x.action.foo" with
            // extra "data" = "7". A missing "data" parameter puts a null extra.
            return Intent(key).apply {
                putExtra("data", data)
                setPackage(context.packageName)
            }
        }
    }
}
