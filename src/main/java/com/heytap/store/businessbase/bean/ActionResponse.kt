/*
 * Models a clickable action delivered by the server, parsed by Gson and passed between components
 * as a Parcelable. The companion object turns an action into a deferred callback. When the
 * callback runs, it first checks login if the action asks for it, then dispatches on the type
 * string to open an app page, an in-app web view or the system browser. All app-level work goes
 * through one AppService, looked up lazily from the router and shared by every call. The url
 * property gives the link that matches the action's type.
 */
package com.heytap.store.businessbase.bean

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * desc   :点击事件
 * @property type 消息类型：APP内页，H5，浏览器
 * @property uri 消息对应的Uri
 * @property appUri APP方式跳转的链接，H5和BROWSER方式跳转时作为备用链接
 * @property otherUri (H5_INNER)作为webview的跳转链接（type 值为 H5_INNER的时候才使用）
 * @property params 多余的参数
 */
@Parcelize
class ActionResponse(
    @SerializedName("fontColor") var fontColor: String? = "",
    @SerializedName("type") var type: String? = "",
    @SerializedName("uri") var uri: String? = "",
    @SerializedName("appUri") var appUri: String? = "",
    @SerializedName("otherUri") var otherUri: String? = "",
    @SerializedName("params") val params: Map<String, @RawValue Any>? = null,
    @SerializedName("img") val img: String? = "",
    @SerializedName("text") var text: String? = "",
    @SerializedName("summeryText") val summaryText: String? = "",
    @SerializedName("eventKey") val eventKey: String? = "",
    @SerializedName("checkLogin") var checkLogin: Boolean? = false,
    @SerializedName("isNew") var isNew: Boolean? = false,
    @SerializedName("style") val style: Int? = 0,
    //消息反馈
    @SerializedName("messageId") var messageId: String? = "",
    @SerializedName("buttonType") val buttonType: String? = "0",
    @SerializedName("buttonStyle") val buttonStyle: String? = "0",
    @SerializedName("picture") val picture: MediaResponse? = null,
    @SerializedName("buttonColor") var buttonColor: String? = "",
    @SerializedName("sourceFrom") var sourceFrom: String? = "",
    @SerializedName("pushData") var pushData: String? = "",
    @SerializedName("category") var category: String? = "",
) : Parcelable {

    companion object {

        /**
         * Looked up on first access and then reused by all actions; each dispatch helper uses safe
         * calls on it.
         */
        private val appService: AppService? by lazy {
            HTAliasRouter.getInstance().getService(AppService::class.java)
        }

        /**
         * Nothing runs when this is called; the returned lambda keeps the action, context and flag
         * and runs the dispatch each time it is invoked.
         */
        fun createActionCallback(
            action: ActionResponse?,
            context: Context,
            isCheckCertified: Boolean = false
        ): () -> Unit {
            return {
                executeAction(context, action, isCheckCertified)
            }
        }

        private fun executeAction(
            context: Context,
            action: ActionResponse?,
            isCheckCertified: Boolean = false
        ) {
            // A null action makes the callback do nothing.
            action?.let {
                // When login is required and the user is not logged in, the login flow opens with
                // the ACTION source and this action is dropped, so the user must click again after
                // logging in.
                if (it.checkLogin == true) {
                    if (!appService?.isLogin()!!) {
                        appService?.login(context, "", LoginSourceFrom.ACTION.type)
                        return
                    }
                }
                // Matches the raw type string against ActionType values. For example "H5_OUT"
                // opens the system browser; a type with no branch here, or a null type, does
                // nothing.
                when (it.type) {
                    ActionType.H5_OUT.value -> {
                        startSystemBrowse(it, context)
                    }

                    ActionType.H5_INNER.value -> {
                        startInnerWebView(it, context, isCheckCertified)
                    }

                    ActionType.APP.value -> {
                        startAppPage(it)
                    }
                }
            }
        }

        /**
         * 查看url是否通过安全域名的认证
         *
         * @param isCheckCertified 是否进行校验，为false时直接视为通过
         */
        private fun isUrlCertified(url: String?, isCheckCertified: Boolean): Boolean {
            // When checking is on and no service is available, the URL counts as not certified.
            return if (isCheckCertified) {
                appService?.isUrlCertified(url) ?: false
            } else {
                true
            }
        }

        private fun startAppPage(actionEntity: ActionResponse?) {
            try {
                // appUri is tried before uri. For example, with appUri "" and uri "x", the page
                // opens with "x". Any exception from the service is printed and swallowed.
                if (actionEntity != null && !actionEntity.appUri.isNullOrEmpty()) {
                    appService?.startAppPage(
                        actionEntity.appUri ?: ""
                    )
                } else if (actionEntity != null && !actionEntity.uri.isNullOrEmpty()) {
                    appService?.startAppPage(
                        actionEntity.uri ?: ""
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun startInnerWebView(
            actionEntity: ActionResponse,
            context: Context,
            isCheckCertified: Boolean = false
        ) {
            try {
                // The session is refreshed off the main thread first; the choice of link and the
                // activity launch happen after it, back on the UI thread.
                doAsync {
                    appService?.refreshSession(context)
                    runOnUiThread {
                        // Links are tried in the order otherUri, uri, appUri, and the first that
                        // is non-empty and certified opens. otherUri also needs a logged-in user,
                        // so a logged-out user with both otherUri and uri set gets uri. If no link
                        // passes, nothing opens.
                        if (!actionEntity.otherUri.isNullOrEmpty() && isUrlCertified(
                                actionEntity.otherUri,
                                isCheckCertified
                            ) && (appService?.isLogin() ?: false)
                        ) {
                            appService?.startCommonWebActivity(
                                context,
                                actionEntity.otherUri ?: ""
                            )
                        } else if (!actionEntity.uri.isNullOrEmpty() && isUrlCertified(
                                actionEntity.uri,
                                isCheckCertified
                            )
                        ) {
                            appService?.startCommonWebActivity(
                                context,
                                actionEntity.uri ?: ""
                            )
                        } else if (!actionEntity.appUri.isNullOrEmpty() && isUrlCertified(
                                actionEntity.appUri,
                                isCheckCertified
                            )
                        ) {
                            appService?.startCommonWebActivity(
                                context,
                                actionEntity.appUri ?: ""
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun startSystemBrowse(actionEntity: ActionResponse, context: Context) {
            try {
                if (!actionEntity.uri.isNullOrEmpty()) {
                    // Unlike startAppPage, uri is preferred over appUri here. NEW_TASK lets the
                    // browser start even when the context is not an Activity.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionEntity.uri))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else if (!actionEntity.appUri.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionEntity.appUri))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                // Failures such as having no app to handle the link are logged and swallowed, so
                // the click does nothing.
                e.printStackTrace()
                LogUtils.e("openInBrowse error")
            }
        }

        fun getIntentForNotification(
            actionEntity: ActionResponse,
            context: Context
        ): Intent? {
            // Building the intent is left entirely to the service; the result is null when no
            // service is available.
            return appService?.getIntentForNotification(actionEntity, context)
        }

    }

    /**
     * For example, an APP action with appUri "a" and uri "b" yields "a", and any other type yields
     * "b"; a null link becomes "".
     */
    val url: String
        get() {
            return if (this.type == ActionType.APP.value) {
                this.appUri ?: ""
            } else {
                uri ?: ""
            }
        }
}
