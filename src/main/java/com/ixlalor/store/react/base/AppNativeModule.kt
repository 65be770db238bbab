/*
 * Exposes app-level data and actions to React Native JavaScript through one bridge module. Most
 * methods look up the lazily resolved AppService and send the result back through a Callback or
 * Promise. When the service or the value is missing, some methods skip the callback and others
 * pass null. Work that touches an activity is posted to the UI thread with ThreadUtils, and
 * key-value cache access goes through doAsync and EasyDataStore. Several methods pass data to no
 * service at all; they only post string-keyed events on RxBus for native subscribers elsewhere in
 * the app.
 */
package com.ixlalor.store.react.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ThreadUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helper.ConfigManager
import com.heytap.store.businessbase.helper.GooglePlayVersionHelper
import com.heytap.store.businessbase.helper.exitApp
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.platform.usercenter.mctools.security.AESUtil
import com.heytap.store.businessbase.utils.AccessibilityUtil
import com.heytap.store.businessbase.utils.DeepLinkJumpToWebUtils
import com.heytap.store.message.service.IMessageService
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.service.IWebViewService
import com.heytap.user.UserService
import com.ixlalor.mall.network.service.NoticeService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class AppNativeModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Used where a Context is enough rather than an activity, such as building action callbacks,
     * opening the product list, logging in and checking accessibility.
     */
    var context: ReactApplicationContext = context

    private var homeDialog: Dialog? = null

    /**
     * The service is resolved on first use and reused afterwards. It may be null, so every caller
     * guards it with a safe call and degrades instead of throwing.
     */
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    override fun getName(): String {
        // The JavaScript side must use exactly this string to find the module.
        return "AppNativeModule"
    }

    @ReactMethod
    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    @ReactMethod
    fun exitAppRN() {
        exitApp()
    }

    @ReactMethod
    fun actionFromRN(action: String) {
        // JSON is parsed on the bridge thread, and malformed input throws here before anything is
        // posted. Only building and invoking the action callback moves to the UI thread, because
        // the action may open screens.
        val response = Gson().fromJson(action, ActionResponse::class.java)
        ThreadUtils.runOnUiThread {
            ActionResponse.createActionCallback(response, context).invoke()
        }
    }

    @ReactMethod
    fun getLegalHost(callback: Callback) {
        // The callback fires only when both the service and the host are non-null. Otherwise
        // JavaScript gets no reply at all, a pattern repeated by the other nested let getters
        // below.
        appService?.let {
            it.getLegalHost()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun getCurrentLanguageCodeAndCCountryCode(callback: Callback) {
        appService?.let {
            it.getCurrentLanguageCodeAndCCountryCode()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun isSaas(callback: Callback) {
        // Unlike the nested let getters, this always invokes the callback and passes null when the
        // service is missing.
        callback.invoke(appService?.isSaasStoreApp())
    }

    @ReactMethod
    fun isIndia(callback: Callback) {
        callback.invoke(appService?.isIndiaStoreApp())
    }

    @ReactMethod
    fun isAp(callback: Callback) {
        callback.invoke(appService?.isAPStoreApp())
    }

    @ReactMethod
    fun getMeberNetWorkUrl(callback: Callback) {
        appService?.let {
            it.getMemBaseUrl()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun getUserId(callback: Callback) {
        callback.invoke(appService?.getUserId())
    }

    @ReactMethod
    fun getNetWorkUrl(callback: Callback) {
        appService?.let {
            it.getBaseUrl()?.let {
                // The suffix is joined with no separator, so the base URL must already end with a
                // slash: "base/" becomes "base/api/router".
                callback.invoke(it + "api/router")
            }
        }
    }

    @ReactMethod
    fun getBaseUrl(callback: Callback) {
        // Always invokes the callback with the "api/rest" suffix, even without a service.
        // getNetWorkUrl instead stays silent in that case.
        callback.invoke("${appService?.getBaseUrl()}api/rest")
    }

    @ReactMethod
    fun getStorePageSize(callback: Callback) {
        appService?.let {
            // The page size is passed through as the service returns it. The callback is skipped
            // only when the service is absent.
            callback.invoke(it.getStorePageSize())
        }
    }

    @ReactMethod
    fun getPrivacyPolicyUrl(callback: Callback) {
        appService?.let {
            it.getPrivacyPolicyUrl()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun getPrivacyPolicy(callback: Callback) {
        appService?.let {
            it.getPrivacyPolicy()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun getStartSource(callback: Callback) {
        appService?.let {
            it.getStartSource()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun getSplashClickPrivacy(callback: Callback) {
        // Read straight from ConfigManager, so it answers even when AppService cannot be resolved.
        callback.invoke(ConfigManager.isClickPrivacy)
    }

    @ReactMethod
    fun getIsDebug(callback: Callback) {
        appService?.let {
            callback.invoke(it.isDebug())
        }
    }

    @ReactMethod
    fun getDefaultParams(callback: Callback) {
        appService?.let {
            it.createDefaultParametersString()?.let {
                // The parameters object is converted with toString before crossing the bridge.
                callback.invoke(it.toString())
            }
        }
    }

    @ReactMethod
    fun getCartNum(callback: Callback) {
        callback.invoke(appService?.getCartNumCount())
    }

    @ReactMethod
    fun updateCartNum(count: String) {
        appService?.let {
            // The service's stored count is updated only when the service exists. The RxBus
            // broadcast below still fires, so badge subscribers refresh either way.
            it.updateCArtNum(count)
        }
        RxBus.get().sendEvent("rx_event_update_cart_badge", count)
    }

    @ReactMethod
    fun getNssJsonBaseUrl(callback: Callback) {
        appService?.let {
            it.getNssJsonBaseUrl()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun aesEncrypt(content: String?, callback: Callback) {
        // A null input is encrypted as an empty string rather than rejected.
        callback.invoke(AESUtil.encrypt(content ?: ""))
    }

    @ReactMethod
    fun getGuid(callback: Callback) {
        callback.invoke(appService?.getGuid())
    }

    @ReactMethod
    fun appSearchEnable(callback: Callback) {
        // Falls back to false when either the service or its basic data response is missing.
        callback.invoke(appService?.getBasicDataResponse()?.appSearchEnable ?: false)
    }

    @ReactMethod
    fun getRnVersionConfigPath(callback: Callback) {
        callback.invoke(appService?.getRnVersionConfigPath())
    }

    @ReactMethod
    fun rnLoadFinished(applicationName: String?) {
        // A null application name is sent as an empty string, so subscribers always receive a
        // non-null payload.
        RxBus.get().sendEvent("load_common_js_completed", applicationName ?: "")
    }

    @ReactMethod
    fun getCurrentStore(callback: Callback) {
        appService?.let {
            it.getCurrentStore()?.let {
                // The store object is flattened with toString before being sent.
                callback.invoke(it.toString())
            }
        }
    }

    @ReactMethod
    fun getOpenId(callback: Callback) {
        callback.invoke(appService?.getOpenId())
    }

    @ReactMethod
    fun getNavigationBarHeight(callback: Callback) {
        callback.invoke(BarUtils.getNavigationBarHeight())
    }

    @ReactMethod
    fun getIsAccessibilityEnabled(callback: Callback) {
        // A new AccessibilityUtil is created on every call, checked against the module's stored
        // context.
        callback.invoke(AccessibilityUtil().isAccessibilityEnabled(context))
    }

    @ReactMethod
    fun setIsBacktopShow(words: String) {
        // Only relays the string to RxBus subscribers; no state is kept here.
        RxBus.get().sendEvent("rx_event_home_isbacktopshow", words)
    }

    @ReactMethod
    fun showNpsHomeDialog(queryWord: String) {
        RxBus.get().sendEvent("rx_event_home_shownpsdialog", queryWord)
    }

    @ReactMethod
    fun startSearchActivity(searchWord: String) {
        // Runs on the UI thread because it starts an activity. The current activity is read when
        // the posted block runs, not when JavaScript calls.
        ThreadUtils.runOnUiThread {
            appService?.currentActivity()?.let {
                appService?.startSearchActivity(it, searchWord)
            }
        }
    }

    @ReactMethod
    fun isGestureNavigationEnabled(callback: Callback) {
        // Stays null when no activity is available, so JavaScript receives null rather than false.
        var result: Boolean? = null
        appService?.currentActivity()?.let {
            result = BarUtils.isGestureNavigationEnabled(it)
        }
        callback.invoke(result)
    }

    @ReactMethod
    fun isAvailableGooglePlay(callback: Callback) {
        // The reply comes from the helper's own callback, so it arrives whenever that check
        // finishes.
        GooglePlayVersionHelper.get().isUpdateGooglePlay {
            callback.invoke(it)
        }
    }

    @ReactMethod
    fun startGooglePlayUpdate() {
        appService?.currentActivity()?.let { act ->
            if (act is ComponentActivity) {
                GooglePlayVersionHelper.get().startGooglePlayUpdate(act)
            }
        }
    }

    /** 跳转商品列表  */
    @ReactMethod
    fun startProductListActivity(tagCode: String) {
        // Passes the application context, not an activity, to start the product list.
        appService?.startProductListActivity(context, tagCode)
    }

    /** 发送事件到原生，打开原生首页  */
    @ReactMethod
    fun openNativeHome() {
        RxBus.get().sendEvent("open_oppo_native_home", "")
    }

    /** 开启首页加载前置请求  */
    @ReactMethod
    fun startPreLoadData() {
        RxBus.get().sendEvent("rx_event_home_preload", "")
    }

    /** 获取国家地区前缀  */
    @ReactMethod
    fun getCurrentStorePrefix(callback: Callback) {
        appService?.let {
            it.getCurrentStorePrefix()?.let {
                callback.invoke(it)
            }
        }
    }

    @ReactMethod
    fun rnObusReport(eventGroup: String?, eventId: String?, paramsJson: String?) {
        // A blank or null group, id or payload drops the event silently.
        if (eventGroup.isNullOrBlank() || eventId.isNullOrBlank() || paramsJson.isNullOrBlank() ) {
            return
        }
        try {
            // LinkedHashMap keeps the JSON key order. Because the value type is Any, Gson turns
            // JSON numbers into Double.
            val params = Gsons.fromJson<LinkedHashMap<String, Any>>(
                paramsJson,
                object : TypeToken<LinkedHashMap<String, Any>>() {}.type
            )
            DataReportHelper.getDataReporter()
                ?.onEvent(eventGroup, eventId, params)
        } catch (e: Exception) {
            // Parse or report failures are only logged, and nothing reaches JavaScript.
            LogUtils.e(e.message ?: "")
        }
    }

    @ReactMethod
    fun onEvent(event: String, paramsJson: String) {
        try {
            // Unlike rnObusReport, values are typed as String, and there is no blank-input guard
            // before parsing.
            val params =
                Gsons.fromJson<LinkedHashMap<String, String>>(
                    paramsJson,
                    object : TypeToken<LinkedHashMap<String, String>>() {}.type
                )
            appService?.onEvent(event, params)
        } catch (e: Exception) {
            LogUtils.e(e.message ?: "")
        }
    }

    @ReactMethod
    fun reportRnError(errorMsg: String, pageName: String) {
        ReportPageHelper.reportRnPageError(errorMsg, pageName)
    }

    @ReactMethod
    fun getTranslateValues(callback: Callback) {
        // Sends the whole translation map as one JSON string, so the JavaScript side can cache it.
        callback.invoke(com.heytap.store.platform.tools.GsonUtils.toJson(ReactNativeUtils.translateMap))
    }

    @ReactMethod
    fun getTranslateValue(originalValue: String?, defaultValue: String? = null, callback: Callback) {
        // Lookup order is translation, then default, then original. A null original is looked up
        // as the key "". Example: original "a" with no mapping and a null default returns "a". The
        // bridge calls the three-argument method, so the Kotlin default value does not apply
        // there.
        val value = ReactNativeUtils.translateMap.get(originalValue ?: "")
        if (!value.isNullOrEmpty()) {
            callback.invoke(value)
        } else if (!defaultValue.isNullOrEmpty()) {
            callback.invoke(defaultValue)
        } else {
            callback.invoke(originalValue)
        }
    }

    @ReactMethod
    fun getIntCacheByKey(key: String, callback: Callback) {
        doAsync {
            // The callback fires from inside the doAsync block, after the read has returned.
            callback.invoke(EasyDataStore.getIntData(key))
        }
    }

    @ReactMethod
    fun getBooleanByKey(key: String, callback: Callback) {
        doAsync {
            callback.invoke(EasyDataStore.getBooleanData(key))
        }
    }

    @ReactMethod
    fun getStringCacheByKey(key: String, callback: Callback) {
        doAsync {
            callback.invoke(EasyDataStore.getStringData(key))
        }
    }

    @ReactMethod
    fun getAndroidVersion(callback: Callback) {
        // Returns the numeric API level, for example 33 on Android 13.
        callback.invoke(Build.VERSION.SDK_INT)
    }

    @ReactMethod
    fun putBooleanByKey(key: String, content: Boolean) {
        // No completion signal goes back to JavaScript; the write simply runs inside doAsync.
        doAsync {
            EasyDataStore.putBooleanData(key, content)
        }
    }

    @ReactMethod
    fun updateCacheByString(key: String, content: String) {
        doAsync {
            // Same fire-and-forget pattern for strings: JavaScript is not told when the write
            // finishes.
            EasyDataStore.putStringData(key, content)
        }
    }

    @ReactMethod
    fun isPad(callback: Callback) {
        // The device and window flags below are read straight from SplitUtils and need no service.
        callback.invoke(SplitUtils.isPad)
    }

    @ReactMethod
    fun isFoldWindow(callback: Callback) {
        callback.invoke(SplitUtils.isFoldWindow)
    }

    @ReactMethod
    fun isFoldDevice(callback: Callback) {
        callback.invoke(SplitUtils.isFoldDevice)
    }

    @ReactMethod
    fun isRealSpitWindow(callback: Callback) {
        callback.invoke(SplitUtils.isRealSpitWindow)
    }

    @ReactMethod
    fun isInMagicWindow(callback: Callback) {
        callback.invoke(SplitUtils.isInMagicWindow)
    }

    //获取首页 NPS 地址
    @ReactMethod
    fun getHomeNpsUrl(callback: Callback) {
        // A missing service or config yields an empty base before the campaign parameter is added.
        var url = appService?.getGeneral()?.homeNpsUrl ?: ""
        Uri.parse(url)
        val uriBuilder = Uri.parse(url).buildUpon()
        // Uri.Builder encodes the value and adds it after any existing query: "nps?a=1" with user
        // 123 becomes "nps?a=1&usr_campaign=123".
        uriBuilder.appendQueryParameter("usr_campaign", appService?.getUserId())
        callback.invoke(uriBuilder.toString())
    }

    //发起登录
    @ReactMethod
    fun startLogin(sourceFrom: String) {
        // Login is skipped silently when the user service cannot be resolved.
        HTAliasRouter.getInstance().getService(UserService::class.java)?.let { service ->
            service.login(context, sourceFrom)
        }
    }

    @ReactMethod
    fun isLogin(callback: Callback) {
        HTAliasRouter.getInstance().getService(UserService::class.java)?.let { service ->
            service.isLoginAsync {
                callback.invoke(it)
            }
        }
    }

    //启动消息中心页面
    @ReactMethod
    fun startMessageActivity() {
        // Opens the message center only when both a current activity and the message service
        // exist, and only on the UI thread.
        ThreadUtils.runOnUiThread {
            appService?.let { it ->
                val activity = it.currentActivity()
                activity?.let {
                    HTAliasRouter.getInstance().getService(IMessageService::class.java)
                        ?.let { it.startMessageActivity(activity) }
                }
            }
        }
    }

    // 判断是否拒绝过通知权限
    @ReactMethod
    fun isRejectNotificationPermission(promise : Promise) {
        // Always resolves, using false when the service is missing, so the JavaScript promise
        // never hangs.
        promise.resolve(appService?.isRejectNotificationPermission() ?: false)
    }

    @ReactMethod
    fun isNeedCheckPushNotificationDialog(promise: Promise) {
        // Resolves true unless a deep link is currently sending the user to a web page.
        promise.resolve(!DeepLinkJumpToWebUtils.get().isJumpToWebForDeepLink())
    }

    //启动通知栏权限弹框 android 13以下直接跳转权限设置
    @ReactMethod
    fun askNotificationPermission( currentGuideId: String?) {
        ThreadUtils.runOnUiThread {
            try {
                // On Android 13 and above, the app asks in-app through an RxBus event while the
                // rejection count is below 2. The event carries a tag and the guide id. From the
                // second rejection on, it opens settings. Below Android 13 it goes straight to
                // settings, because the system prompt is only asked for on 13 and above.
                appService?.currentActivity()?.let { activity ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // 最多询问2次，再次显示还未开启权限，则跳转设置页面
                        if (MessageServiceHelper.getRejectNotificationPermissionCount() < 2) {
                            RxBus.get().sendEvent("rx_event_home_notification_permission", Pair("saasHomeAskNotificationPermission", currentGuideId))
                        } else {
                            appService?.startNotificationPermission(activity)
                        }
                    } else {
                        appService?.startNotificationPermission(activity)
                    }
                }
            } catch (e: Exception) {
                // Failures are logged inside the posted block, so nothing is reported back to
                // JavaScript.
                LogUtils.e("askNotificationPermission error: ${e.message}")
            }
        }
    }

    //判断是否还可以请求通知权限
    @ReactMethod
    fun isCanAskNotificationPermission(promise: Promise) {
        // Mirrors the branch in askNotificationPermission: true exactly when that method would
        // take the in-app prompt path, for example false once the count reaches 2.
        promise.resolve(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && MessageServiceHelper.getRejectNotificationPermissionCount() < 2)
    }

    @ReactMethod
    fun openNotificationSettings() {
        ThreadUtils.runOnUiThread {
            appService?.let { service ->
                service.currentActivity()?.let { activity ->
                    try {
                        // Opens the app's notification settings page. If starting that activity
                        // throws, the app details screen is tried next, and a second failure is
                        // swallowed.
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // 降级方案：跳转到应用详情页面
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.putExtra("package", activity.packageName)
                            activity.startActivity(intent)
                        } catch (e2: Exception) {
                        }
                    }
                }
            }
        }
    }

    @ReactMethod
    fun isNotificationEnabled(promise: Promise) {
        // Reads the system setting from the React application context, so no activity is needed.
        promise.resolve(NotificationManagerCompat.from(reactApplicationContext).areNotificationsEnabled())
    }

    @ReactMethod
    fun startShoppingCar() {
        ThreadUtils.runOnUiThread {
            try {
                // The activity comes from the React context rather than from AppService, and
                // "react-native" is passed as the source tag.
                val activity = reactApplicationContext.getCurrentActivity()
                if (activity != null) {
                    appService?.let {
                        it.toShopCart(activity, "react-native")
                    }
                }
            } catch (e: Exception) {
                // 降级方案：不显示购物车
            }
        }
    }

    @ReactMethod
    fun startWeb(url: String?) {
        // A null or blank URL returns before anything is posted to the UI thread.
        val data = url ?: return
        if (data.isBlank()) return
        ThreadUtils.runOnUiThread {
            try {
                val activity = reactApplicationContext.getCurrentActivity()
                if (activity != null) {
                    HTAliasRouter.getInstance().getService(IWebViewService::class.java)
                        ?.startWeb(activity, data)
                }
            } catch (e: Exception) {
            }
        }
    }

    @ReactMethod
    fun reportRnHomeContentDisplayed() {
        // Only delegates to RnPerformanceReport; nothing is returned to JavaScript.
        RnPerformanceReport.rnHomeContentDisplayed()
    }

    @ReactMethod
    fun toggleOperationNotice(isOpen: Boolean) {
        doAsync {
            try {
                val params = mutableListOf<Pair<String, Any>>()
                val userId = appService?.getUserId().orEmpty()
                // The user id is sent only for a logged-in user with a non-blank id other than
                // "0". A guest with id "0" sends only the visitor id, the FCM token and the
                // marketing fields.
                if (appService?.isLogin() == true && userId.isNotBlank() && userId != "0") {
                    params.add(Pair("userId", userId))
                }
                params.add(Pair("visitorId", appService?.getVisitorID().orEmpty()))
                params.add(Pair("fcmToken", appService?.getFCMToken().orEmpty()))
                params.add(Pair("marketingTypes[0].marketingName", "marketing"))
                // The switch is encoded as 1 for on and 0 for off under the indexed marketingTypes
                // field names.
                params.add(Pair("marketingTypes[0].marketingSwitch", if (isOpen) 1 else 0))
                val body = HttpParameterHelper.createParameters(*params.toTypedArray())
                // The request runs on the io scheduler and results are observed on the main
                // thread. Success is ignored and errors go to RxAction.errorPrint. The surrounding
                // try only catches exceptions thrown while building the request or subscribing.
                RetrofitManager.getApiService(NoticeService::class.java)
                    .turnOnOperationNotice(bizContent = body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Functions.emptyConsumer(),
                        RxAction.errorPrint("toggleOperationNotice")
                    )
            } catch (e: Exception) {
                LogUtils.e("toggleOperationNotice error: ${e.message}")
            }
        }
    }
}
