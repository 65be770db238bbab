/*
 * Plugs the store app into the community shorts module by returning three provider objects from
 * the module's registration hooks. Analytics and login calls are delegated to AppService and
 * UserService, both looked up through HTAliasRouter. A missing service turns each call into a
 * no-op or into a false or empty result. The data provider opens product pages and loads prices
 * through a signed POST, returning the response as a JSON string. It also routes share requests to
 * a dialog or a direct share action, and formats prices.
 */
package com.heytap.store

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.store.api.StoreService
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.ShareEntity
import com.heytap.store.businessbase.helper.SecKitHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.impl.GeneralShareDialog
import com.heytap.store.impl.viewmodels.DialogGeneralShareVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserService
import com.oplus.community.api.CommunityShortsModule
import com.oplus.community.api.model.LoginResult
import com.oplus.community.api.provider.CommunityAnalyticsProvider
import com.oplus.community.api.provider.CommunityDataProvider
import com.oplus.community.api.provider.CommunityLoginProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import java.util.TreeMap

class StoreShortsModule : CommunityShortsModule() {

    override fun registerAnalyticsProvider() = object : CommunityAnalyticsProvider {
        override fun logEvent(name: String, events: Bundle?) {
            // name:事件名称
            // events:事件键值对
            events ?: return
            // The service is looked up on every event, and a null service drops the event
            // silently.
            val service = HTAliasRouter.getInstance().getService(AppService::class.java)
            service?.onEvent(name, events)
        }

        override fun recordException(throwable: Throwable) {
            // Only the throwable's string form is logged, not its stack trace.
            LogUtils.e(throwable.toString())
        }
    }

    override fun registerLoginProvider(context: Context) = object : CommunityLoginProvider {
        // Looked up once when the provider is created and shared by all its methods, including the
        // login callbacks.
        private val service = HTAliasRouter.getInstance().getService(UserService::class.java)

        // False when UserService is unavailable, since null is not equal to true.
        override fun isLoggedIn() = service?.isLogin() == true

        // Empty string when either the service or its token is null.
        override fun getAccessToken() = service?.getToken(context).orEmpty()

        override fun requireLogin(context: Context, callback: (LoginResult) -> Unit) {
            // Login is started first, then each login-status emission, up to the first logged-in
            // one, triggers an async check that reports success with the current token or failure
            // with an empty message; the subscription ends there.
            service?.login(context, LoginSourceFrom.SHORTS.type)
            // With no UserService neither login nor the status stream runs, so callback is never
            // invoked.
            service?.loginStatus()
                ?.takeUntil { loggedIn: Boolean -> loggedIn }
                ?.doOnNext {
                    service?.isLoginAsync { success ->
                        if (success) {
                            callback(LoginResult.Success(service?.getToken(context).orEmpty()))
                        } else {
                            callback(LoginResult.Failure(Throwable("")))
                        }
                    }
                }?.subscribe({
                }, RxAction.errorPrint("--observerRequireLogin loginStatus--"))
        }
    }


    /**
     * Dialog creation is moved onto the UI thread so callers need not be on the main thread.
     */
    private fun showShareDialog(context: Context, share: ShareEntity) {
        runOnUiThread {
            GeneralShareDialog(context, share).showDialog()
        }
    }

    override fun registerDataProvider() = object : CommunityDataProvider {

        // Resolved once per data provider; if null, openProductDetailPage does nothing and
        // loadSpuInfo starts from no default parameters.
        val appService = HTAliasRouter.getInstance().getService(AppService::class.java)

        override fun openProductDetailPage(context: Context, url: String) {
            appService?.jumpToProductDetailPage(context, url)
        }

        override fun loadSpuInfo(productCodes: Array<String>, callback: (String?) -> Unit) {
            // 请求商品价格信息
            val observable = Observable.defer {
                val parameters =
                    appService?.createDefaultParametersString() ?: "" // 默认参数
                // Blank defaults, or JSON that Gson parses to null, give an empty map; the three
                // fixed keys below are then added, overwriting any default of the same name.
                val parameterMap: MutableMap<String, Any?> =
                    if (parameters.isNotBlank()) Gsons.fromJson(
                        parameters, object : TypeToken<LinkedHashMap<String, Any>>() {}.type
                    ) ?: mutableMapOf() else mutableMapOf()
                // productId
                parameterMap["productCodes"] = productCodes
                parameterMap["settleChannel"] = 3
                parameterMap["isShowBonus"] = false
                // Copying into a TreeMap orders the keys alphabetically (e.g. isShowBonus,
                // productCodes, settleChannel), and the signature headers are computed over
                // exactly this string, which is also the body sent.
                val treeMapJson = Gsons.toJson(TreeMap<String, Any?>(parameterMap))
                val body: RequestBody =
                    treeMapJson.toRequestBody(null)
                val headers = SecKitHelper.getSecKitCommonSignHeaders(
                    ContextGetterUtils.app, "POST", "/v2/api/rest/mall/product/page/list/price", treeMapJson
                )
                RetrofitManager.getApiService(
                    StoreService::class.java
                ).getProductListPrice(
                    headers,
                    bizContent = body
                )
            }
            // The response is serialised again with a new Gson and delivered on the main thread;
            // on error only a log line is written and callback is not called.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response: HttpMallResponse<*>?  ->
                    callback(Gson().toJson(response))
                }.subscribe({
                }, RxAction.errorPrint("--observer getProductListPrice loadSpuInfo--"))
        }

        override fun shareLink(context: Context, shareTitle: String?, shareUrl: String?) {
            // context:上下文
            // shareTitle:分享标题
            // shareUrl:分享链接
            val description = shareTitle ?: ""
            // description repeats the title, and a null title or URL becomes an empty string; the
            // map is passed through JSON so Gson fills the ShareEntity fields with matching names.
            val shareParams = mapOf(
                "title" to (shareTitle ?: ""),
                "url" to (shareUrl ?: ""),
                "description" to description
            )
            val shareJson = Gsons.toJson(shareParams)
            try {
                val shareEntity = Gsons.fromJson(shareJson, ShareEntity::class.java)
                // No share type opens the general share dialog; a recognised type calls its action
                // directly on a new view model, and any other value also falls back to the dialog.
                if (shareEntity.shareType.isNullOrBlank()) {
                    showShareDialog(context, shareEntity)
                } else {
                    val viewModel = DialogGeneralShareVModel(context, shareEntity)
                    when (shareEntity.shareType) {
                        "twitter" -> viewModel.actionShareTwitter()
                        "facebook" -> viewModel.actionShareFacebook()
                        "copy_link" -> viewModel.actionCopyLink()
                        "whatsapp" -> viewModel.actionShareWhatsApp()
                        else -> {
                            showShareDialog(context, shareEntity)
                        }
                    }
                }
            } catch (e: JSONException) {
                // A parse failure is logged and shown as a bottom toast instead of opening any
                // share UI.
                e.printStackTrace()
                val msg = "Failed to parse JSON data"
                LogUtils.e(msg)
                HTAliasRouter.getInstance().getService(AppService::class.java)
                    ?.showToastAtBottom(context, msg)
            }
        }

        // The Long amount is handed to PriceUtils as its decimal string, e.g. 1999 becomes "1999",
        // with the currency symbol passed unchanged.
        override fun getLocalizedPrice(price: Long, currencySymbol: String): String {
            // price: 价格金额
            // currencySymbol: 货币符号
            return PriceUtils.formatPriceWithUnit(price.toString(), currencySymbol)
        }
    }

}
