/*
 * Implements the AppService contract as a facade that the router can look up by its route path, so
 * other modules reach app-level features without depending on the app module directly. Most
 * methods forward straight to app singletons such as RegionHelper, LocalStringUtil,
 * ShopCartHelper, MessageHelper, CookieUtil and AnalyticsHelper, or return BuildConfig and
 * AppEnvironment values. Two router services, one for the user and one for web views, are resolved
 * lazily and shared by the methods that need them; when a lookup yields null, those calls do
 * nothing or report false. Cookie and session work runs through doAsync, and changes that screens
 * must see are posted as RxBus events, some of them on the UI thread.
 */
package com.heytap.store.service

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.json.Jsons
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.ActionType
import com.heytap.store.businessbase.bean.BasicDataResponse
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.helper.AppFlag
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.response.LocalStringTranslateResponse
import com.heytap.store.businessbase.response.OpenIdEntity
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.showBottomCenterToast
import com.heytap.store.businessbase.utils.showBottomToast
import com.heytap.store.businessbase.view.messageNotifacation.CustomMessageDialog
import com.heytap.store.businessbase.view.messageNotifacation.SAASCustomMessageDialog
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.entity.CountryCode
import com.heytap.store.helper.APPBasicDataListHelper
import com.heytap.store.helper.ActionIntentHelper
import com.heytap.store.helper.MessageHelper
import com.heytap.store.helper.SdkLazyInitHelper
import com.heytap.store.helper.SkeletonHelper
import com.heytap.store.http.helper.AccessTokenHelper
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.message.util.NotificationPermissionUtils
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.views.activities.ProductListActivity
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.store.util.AnalyticsHelper
import com.heytap.store.util.CookieUtil
import com.heytap.store.util.DownloadUtils
import com.heytap.store.util.GoogleReviewAppHelper
import com.heytap.store.util.NotificationUtils
import com.heytap.store.util.PageUtils
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.ShopCartHelper
import com.heytap.store.util.StartSourceHelper
import com.heytap.store.util.UrlHelper
import com.heytap.store.util.VipMemberShipInfoDialogHelper
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.store.util.popupwindow.ChooseRegionPopupWindow
import com.heytap.store.util.resoure.LocalStringUtil
import com.heytap.store.view.CartActivity
import com.heytap.store.view.MainActivity
import com.heytap.store.widget.WebViewDialog
import com.heytap.user.LocalUser
import com.heytap.user.UserService
import com.heytap.usercenter.api.AccountService
import com.oplus.nearx.track.TrackApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.Locale

@Route(path = "/app/app_service")
class AppServiceImpl : AppService {
    /**
     * The label logic lives entirely in the UrlHelper singleton; this returns whatever string it
     * produces.
     */
    override fun addUrlAppLabel(url: String): String {
        return UrlHelper.get().addUrlAppLabel(url)
    }

    /**
     * Turns a flat JSON event description into a track call. Nothing is tracked if the JSON cannot
     * be parsed or if either logTag or eventID is missing or blank. Example:
     * {"logTag":"page","eventID":"view","sku":"1"} with pageStartMills 1000 and a current time of
     * 4000 tracks tag "page" and event "view" with properties page=view, sku=1,
     * exposure_time=3000, plus the previous page and the start source.
     */
    override fun analyzeTrack(json: String, pageStartMills: Long) {
        val map = Jsons.parseKeyAndValueToMap(json) ?: return
        val logTag = map["logTag"]
        val eventId = map["eventID"]
        if (!logTag.isNullOrBlank() && !eventId.isNullOrBlank()) {
            val exposureTime = System.currentTimeMillis() - pageStartMills
            val jsonObject = JSONObject()
            // The tag and event pair is also stored as a property, so the event name travels
            // inside the property object as well as in the call arguments.
            jsonObject.put(logTag, eventId)
            // every other entry is passed through as an extra track property
            map.filter { it.key != "logTag" && it.key != "eventID" }.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            // These three keys are put after the pass-through loop, so they replace any input
            // entries with the same names, because JSONObject.put overwrites existing keys.
            jsonObject.put("pre_page_url", PageUtils.getPreviousPage())
            jsonObject.put("exposure_time", exposureTime)
            jsonObject.put("start_source", StartSourceHelper.startSource)
            // The track instance is chosen by the app id from BuildConfig, the same value that
            // getTrackAppID returns.
            TrackApi.getInstance(BuildConfig.TRACK_APP_ID).track(logTag, eventId, jsonObject)
        }
    }

    override fun applyCountryStoreSetting(
        context: Context,
        country: CountryResponse,
        isManualSelect: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The Boolean passed to callback comes from RegionHelper; this method adds no logic of its
        // own.
        RegionHelper.get().applyCountryStoreSetting(context, country, isManualSelect, callback)
    }

    override fun backToHomePage() {
        // Posted to the UI thread because it sends a tab-switch event and finishes activities. The
        // event carries the home tab index as a string, and finishing every other activity leaves
        // MainActivity on top to receive it.
        runOnUiThread {
            RxBus.get().sendEvent("rx_event_show_main_tab", HomeTab.HOME.index.toString())
            ActivityHelper.finishOtherActivity(MainActivity::class.java)
        }
    }

    override fun bindLifeCycle(activity: ComponentActivity) {
        ActivityHelper.bindLifecycle(activity)
    }

    override fun checkCartProductNum() {
        ShopCartHelper.get().checkCartProductNum()
    }

    override fun checkCellularNetworkAndDownloadFile(url: String) {
        DownloadUtils.checkCellularNetworkAndDownloadFile(url)
    }

    override fun checkPrivacy(): Boolean {
        return PrivacyAgreedUtils.get().checkPrivacyAgreed()
    }

    override fun clearPrivacyAgreed() {
        PrivacyAgreedUtils.get().clearPrivacyAgreed()
    }

    override fun createDefaultParameters(): RequestBody {
        return HttpParameterHelper.createDefaultParameters()
    }

    override fun createDefaultParametersString(): String {
        return HttpParameterHelper.createDefaultParametersString()
    }

    override fun createRequestParameters(vararg businessPair: Pair<String, Any?>): RequestBody {
        // The spread operator forwards each business pair unchanged to the parameter builder.
        return HttpParameterHelper.createParameters(*businessPair)
    }

    override fun createSkeleton(bindView: View, loadView: Int): ViewSkeletonScreen {
        return SkeletonHelper.createSkeleton(bindView, loadView)
    }

    override fun currentActivity(): Activity? {
        return ActivityHelper.currentActivity<ComponentActivity>()
    }

    override fun deepLinkStartWebActivity(
        context: Context,
        url: String,
        isShowRegion: Boolean,
        newUrl: String,
        storeViewCode: String,
        sourceFrom: String?,
        isFirstJumpTopPage: Boolean
    ) {
        // A safe call: if the router returned no web view service, the deep link is silently
        // dropped.
        webViewService?.deepLinkStartWeb(
            context,
            url,
            isShowRegion,
            newUrl,
            storeViewCode,
            sourceFrom,
            isFirstJumpTopPage
        )
    }

    /**
     * Runs the account service's version request on the IO scheduler. There is no observeOn, so
     * subscribers get the result on an IO thread unless they add one. The map casts data to
     * VersionResponse, so null or other-typed data ends the stream with an error instead of a
     * value.
     */
    override fun fetchVersion(): Observable<VersionResponse> {
        return RetrofitManager.getApiService(AccountService::class.java)
            .fetchVersion()
            .subscribeOn(Schedulers.io())
            .map {
                it.data as VersionResponse
            }
    }

    override fun getAccessToken(): String {
        return AccessTokenHelper.getAccessToken()
    }

    override fun getAccountAppId(): String {
        return AppEnvironment.ACCOUNT_APP_ID
    }

    override fun getAllRegionAsync(callback: (ArrayList<CountryResponse>) -> Unit) {
        // A null region list from RegionHelper becomes an empty ArrayList, so the callback never
        // receives null.
        RegionHelper.get().getRegionsAsync { callback(it ?: arrayListOf()) }
    }

    override fun getAndroidID(context: Context): String {
        // An empty string stands in when DeviceUtils yields no Android id; the context argument
        // plays no part in the result.
        return DeviceUtils.getAndroidId() ?: ""
    }

    override fun getAppConfig(): String {
        return SdkLazyInitHelper.getOPPOAppConfig()
    }

    override fun getAppContext(): AppContext {
        return AppContext.me()
    }

    override fun getAppFlag(): AppFlag {
        // Maps the dispatcher's app type to an AppFlag. Any type not listed falls back to INDIA,
        // the same result as an explicit INDIA type.
        return when (Dispatcher.get().appType) {
            IDispatcher.INDIA -> AppFlag.INDIA
            IDispatcher.SAAS -> AppFlag.SAAS
            IDispatcher.AP -> AppFlag.AP
            else -> AppFlag.INDIA
        }
    }

    override fun getApplicationId(): String {
        return BuildConfig.APPLICATION_ID
    }

    override fun getBaseUrl(): String {
        return AppEnvironment.baseUrl
    }

    override fun getBasicDataResponse(): BasicDataResponse {
        return APPBasicDataListHelper.get().getBasicDataResponse()
    }

    override fun getCartNumCount(): String {
        // The cart count is kept numerically by ShopCartHelper and converted to a string here.
        return ShopCartHelper.get().getCartNumCount().toString()
    }

    override fun getCookieValue(key: String): String {
        return CookieUtil.getCookieValue(key)
    }

    override fun getCountry(): LocalStringTranslateResponse {
        return LocalStringUtil.get().country
    }

    override fun getCountryCode(): String {
        return RegionHelper.get().currentCountryCode
    }

    override fun getCurrentLanguageCodeAndCCountryCode(): String {
        return RegionHelper.get().currentLanguageCodeAndCCountryCode
    }

    override fun getCurrentStore(): CountryResponse? {
        return RegionHelper.get().getCurrentStore()
    }

    override fun getCurrentStorePrefix(): String {
        return RegionHelper.get().getCurrentStorePrefix()
    }

    override fun getCurrentStoreViewCode(): String {
        return RegionHelper.get().currentStoreViewCode
    }

    override fun getDevice(): String {
        return DeviceUtils.getDevice()
    }

    override fun getDeviceUUID(context: Context): String {
        return DeviceUtils.getDeviceUUID(context)
    }

    override fun getDialog(): LocalStringTranslateResponse {
        return LocalStringUtil.get().dialog
    }

    override fun getDuid(): String {
        return DataCacheUtils.getStdDuidCache()
    }

    /**
     * Both this method and getFcmToken read the same MessageHelper token.
     */
    override fun getFCMToken(): String {
        return MessageHelper.get().fcmToken
    }

    override fun getFcmToken(): String {
        return MessageHelper.get().fcmToken
    }

    override fun getFind(): LocalStringTranslateResponse {
        return LocalStringUtil.get().find
    }

    override fun getGeneral(): LocalStringTranslateResponse {
        return LocalStringUtil.get().general
    }

    /**
     * Returns the cached DUID, the same value getOpenId places in the third OpenIdEntity field.
     */
    override fun getGuid(): String {
        return DataCacheUtils.getDuidCache()
    }

    /**
     * Picks the Intent a notification should open, based on the action type. H5_INNER yields a web
     * view intent only for an http-scheme URI and null otherwise. APP passes the chosen URI to
     * ActionIntentHelper. Every other type opens MainActivity on the home tab.
     */
    override fun getIntentForNotification(
        actionEntity: ActionResponse,
        context: Context,
    ): Intent? {
        val actionType = actionEntity.type
        if (actionType == ActionType.H5_INNER.value) {
            val homeUri = if ((actionEntity.appUri?.count() ?: 0) > 0) {
                actionEntity.appUri ?: ""
            } else {
                actionEntity.uri ?: ""
            }
            val uri = Uri.parse(homeUri)
            // with(UrlHelper.get()) brings the isHttpScheme extension into scope for the parsed
            // Uri. Null is also returned when the web view service is missing.
            return if (with(UrlHelper.get()) { uri.isHttpScheme() }) {
                webViewService?.intentFor(context ,homeUri)
            } else {
                null
            }
        } else if (actionType == ActionType.APP.value) {
            // Same choice as the H5 branch: a non-empty appUri wins, otherwise uri, otherwise an
            // empty string.
            val homeUri = if ((actionEntity.appUri?.count() ?: 0) > 0) {
                actionEntity.appUri ?: ""
            } else {
                actionEntity.uri ?: ""
            }
            return ActionIntentHelper.getAppIntentFor(homeUri, context)
        }
        return MainActivity.intentFor(context,HomeTab.HOME.index)
    }

    override fun getLegalHost(): String {
        return AppEnvironment.LEGAL_HOST
    }

    override fun getLocalString(): LocalStringTranslateResponse {
        return LocalStringUtil.get().localString
    }

    override fun getLocalStringUtilGeneral(): LocalStringTranslateResponse {
        return LocalStringUtil.get().general
    }

    override fun getLocalStringUtilMain(): LocalStringTranslateResponse {
        return LocalStringUtil.get().main
    }

    override fun getMain(): LocalStringTranslateResponse {
        return LocalStringUtil.get().main
    }

    override fun getMainActivity(): Class<out Activity> {
        return MainActivity::class.java
    }

    override fun getMe(): LocalStringTranslateResponse {
        return LocalStringUtil.get().me
    }

    override fun getMemBaseUrl(): String {
        return AppEnvironment.memberUrl
    }

    override fun getNTESCSData(): Pair<String, String> {
        return Pair(BuildConfig.NTESCS_APPID, BuildConfig.NTESCS_URL)
    }

    override fun getNetwork(): LocalStringTranslateResponse {
        return LocalStringUtil.get().localString
    }

    override fun getNotificationRequestCode(): Int {
        return 300
    }

    override fun getNotificationsEnabled(context: Context): Boolean {
        return NotificationPermissionUtils.get().getNotificationsEnabled(context)
    }
    override fun getNssJsonBaseUrl(): String {
        return BuildConfig.NSS_JSON_BASE_URL
    }

    /**
     * Builds an OpenIdEntity from three separately cached ids and serialises it with Gson. Any
     * exception while reading or serialising yields an empty string rather than propagating.
     * getOpenIdEntity instead returns the cached entity object as stored.
     */
    override fun getOpenId(): String {
        return try {
            Gsons.toJson(
                OpenIdEntity(
                    DataCacheUtils.getUdidCache(),
                    DataCacheUtils.getOuidCache(),
                    DataCacheUtils.getDuidCache()
                )
            )
        } catch (e: Exception) {
            return ""
        }
    }

    override fun getOpenIdEntity(): OpenIdEntity? {
        return DataCacheUtils.getOpenIdCache()
    }

    override fun getPinCode(): String {
        return RegionHelper.get().getCurrentPinCode()
    }

    override fun getPreviousPage(): String {
        return PageUtils.getPreviousPage()
    }

    override fun getPrivacyPolicy(): String {
        return BuildConfig.PRIVACY_POLICY
    }

    /**
     * Both codes are lowercased with the default locale before use. Example: country "AT" with
     * store view "AT" gives LEGAL_HOST + "/at/store/content/privacy-policy". Any other country
     * appends BuildConfig.PRIVACY_POLICY after the store view segment instead.
     */
    override fun getPrivacyPolicyUrl(): String {
        val currentCountryCode =
            RegionHelper.get().currentCountryCode.lowercase(Locale.getDefault())
        val storeViewCode =
            RegionHelper.get().storeViewCode.lowercase(Locale.getDefault())
        // Lowercasing both sides makes the country match case-insensitive, so "AT" and "at" both
        // take the first branch.
        return if (currentCountryCode == "AT".lowercase(Locale.getDefault())) {
            "${AppEnvironment.LEGAL_HOST}/$storeViewCode/store/content/privacy-policy"
        } else {
            "${AppEnvironment.LEGAL_HOST}/$storeViewCode${BuildConfig.PRIVACY_POLICY}"
        }
    }

    override fun getPublicParameters(): String {
        // The H5 request body object is serialised to a JSON string so web content can read the
        // common request parameters.
        return Gsons.toJson(HttpParameterHelper.createH5RequestBody())
    }

    override fun getRegisterId(): String {
        // Reads the "registerId" key; an empty string is returned when nothing has been stored.
        return EasyDataStore.getStringData("registerId", "")
    }

    override fun getReleaseConfigHost(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE
    }

    override fun getRnVersionConfigPath(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE
    }

    override fun getSchemeLabel(): String {
        return BuildConfig.SCHEME_LABEL
    }

    override fun getShare(): LocalStringTranslateResponse {
        return LocalStringUtil.get().share

    }

    override fun getStartSource(): String {
        return StartSourceHelper.startSource
    }

    override fun getStorePageSize(): Int {
        return ConfigManagerDataHelper.storePageSize
    }

    override fun getStoreViewCode(): String {
        return RegionHelper.get().currentStoreViewCode
    }

    override fun getSupport(): LocalStringTranslateResponse {
        return LocalStringUtil.get().support
    }

    override fun getSymbol(): String? {
        return RegionHelper.get().getCurrentCountrySymbol()
    }

    override fun getTestConfigHost(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_TEST
    }

    override fun getTrackAppID(): Long {
        return BuildConfig.TRACK_APP_ID
    }

    override fun getTranslateValue(originalValue: String?): String {
        // Null or empty input returns "" without a lookup; any other value is translated by
        // LocalStringUtil.
        return if (originalValue == null || originalValue.isEmpty()) {
            ""
        } else {
            LocalStringUtil.get().getLocalString(originalValue)
        }
    }

    override fun getUnreadMessageCount() {
        NotificationUtils.getUnreadMessageCount()
    }

    override fun getUserId(): String {
        return LocalUser.get().getSsoid()
    }

    override fun getVersionCode(): Int {
        return BuildConfig.VERSION_CODE
    }

    override fun getVersionName(): String {
        return BuildConfig.VERSION_NAME
    }

    override fun getVisitorID(): String {
        return ShopCartHelper.get().getVisitorIdFromCookie()

    }

    override fun handleSchemeUrl(activity: Activity, uri: Uri) {
        UrlHelper.get().handleSchemeUrl(activity, uri)
    }

    override fun init(context: Context?) {
    }

    override fun initMessageSwitch() {
        MessageHelper.initMessageSwitch()
    }

    override fun isAPStoreApp(): Boolean {
        return AppEnvironment.isAPStoreApp
    }

    override fun isDebug(): Boolean {
        return BuildConfig.DEBUG
    }

    override fun isInIndonesia(): Boolean {
        // An exact, case-sensitive comparison against the stored country code, unlike the
        // lowercased comparison in getPrivacyPolicyUrl.
        return CountryCode.ID.code == RegionHelper.get().currentCountryCode
    }

    override fun isIndiaStoreApp(): Boolean {
        return AppEnvironment.isIndiaStoreApp
    }

    override fun isLogin(): Boolean {
        // Reports false when the router supplied no UserService.
        return userService?.isLogin() ?: false
    }

    override fun isLoginAsync(callback: (Boolean) -> Unit) {
        // If no UserService is available, the callback is never invoked, so callers must not rely
        // on it always firing.
        userService?.isLoginAsync(callback)
    }

    override fun isMalaysia(): Boolean {
        return CountryCode.MY.code == RegionHelper.get().currentCountryCode
    }

    override fun isMsgSwitchOpen(): Boolean {
        return MessageHelper.isMsgSwitchOpen()
    }

    override fun isProductionReleaseEnvironment(): Boolean {
        return AppEnvironment.isProductionReleaseEnvironment
    }

    override fun isRNHotRefreshTest(): Boolean {
        return BuildConfig.IS_RN_HOTREFRESH_TEST
    }

    override fun isRejectNotificationPermission(): Boolean {
        return MessageServiceHelper.rejectNotificationPermission
    }

    override fun isSaasStoreApp(): Boolean {
        return AppEnvironment.isSaasStoreApp
    }

    override fun isTest(): Boolean {
        return AppEnvironment.isTestEnv
    }

    override fun isUrlCertified(url: String?): Boolean {
        return UrlHelper.get().isUrlCertified(url)
    }

    override fun isUrlCertifiedAsync(url: String?, callback: (Boolean) -> Unit) {
        UrlHelper.get().isUrlCertifiedAsync(url, callback)
    }

    override fun isUseLocalAssetsBundle(): Boolean {
        return BuildConfig.IS_USE_LOCAL_BUNDLE
    }

    override fun jumpToProductDetailPage(
        context: Context,
        url: String,
    ) {
        webViewService?.startWeb(context, url)
    }

    override fun logLoginClick(loginResult: Int, failReason: String) {
        AnalyticsHelper.logLoginClick(loginResult, failReason)
    }

    override fun login(context: Context, module: String, sourceFrom: String) {
        userService?.login(context, module, )
    }

    override fun messageStatusChange() {
        // The FCM token is uploaded first, and then the message switch is re-initialised.
        MessageHelper.get().uploadFcmToken()
        MessageHelper.initMessageSwitch()
    }

    override fun onEvent(eventName: String, params: MutableMap<String, String>) {
        AnalyticsHelper.onEvent(eventName, params)
    }

    override fun onEvent(
        name: String,
        bundle: Bundle,
    ) {
        AnalyticsHelper.onEvent(name, bundle)
    }

    override fun onEventBundle(eventName: String, params: Bundle) {
        AnalyticsHelper.onEvent(eventName, params)
    }

    override fun onEventOBus(eventGroup: String, eventId: String, props: JSONObject?) {
        AnalyticsHelper.onEventOBus(eventGroup, eventId, props)
    }

    override fun refreshCookies() {
        // doAsync moves the cookie refresh off the calling thread, so this returns before the
        // refresh completes.
        doAsync {
            CookieUtil.refreshCookies()
        }
    }

    override fun refreshSession(context: Context) {
        // Cookies are refreshed in the background first, and only then is
        // "rx_event_refresh_session" posted on the UI thread. Subscribers therefore see the event
        // after the refresh has finished. The Any() payload carries no data.
        doAsync {
            CookieUtil.refreshCookies()
            runOnUiThread {
                RxBus.get().sendEvent("rx_event_refresh_session", Any())
            }
        }
    }

    override fun removeCookies() {
        // Cookie removal also runs through doAsync, so the cookies may still be present right
        // after this call returns.
        doAsync {
            CookieUtil.removeCookies()
        }
    }

    override fun setAnalyticsHelperProperty(name: String, value: String) {
        AnalyticsHelper.setProperty(name, value)
    }

    override fun setAnalyticsUserid() {
        AnalyticsHelper.setAnalyticsUserid()
    }

    override fun setCountryCode(countryCode: String?) {
        AnalyticsHelper.setCountryCode(countryCode, )
    }

    override fun setFirebaseCrashCustomKey(key: String, value: String) {
        // Sets a key and value pair on the Firebase Crashlytics instance so it is attached to
        // later crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setLoginStatus(isLogin: Boolean) {
        AnalyticsHelper.setLoginStatus(isLogin)
    }

    override fun setPurchaseOrderCountNull() {
    }

    override fun setUserId(userId: String) {
        AnalyticsHelper.setUserId(userId)
    }

    override fun showBottomToast(tips: String) {
        showBottomCenterToast(tips)
    }

    override fun showChooseRegionPopupWindow(
        context: Context,
        view: View,
        storeViewCode: String,
        confirmCallback: () -> Unit,
    ) {
        ChooseRegionPopupWindow.showChooseRegionPopupWindow(
            context,
            view,
            storeViewCode,
            confirmCallback
        )
    }

    override fun showGoogleReviewFlowDialog(context: Context) {
        GoogleReviewAppHelper.launch(context)
    }

    override fun showMemberShipDialog(force: Boolean) {
        VipMemberShipInfoDialogHelper.show(force = true)
    }

    override fun showMessageNotificationDialog(
        context: Context,
        entityJson: String,
    ) {
        // The dialog appears only when notifications are disabled and the context is an Activity
        // that is not finishing, because a finishing activity cannot host a new dialog window.
        if (!MessageServiceHelper.getNotificationsEnabled(context)) {
            if (context is Activity && !context.isFinishing) {
                CustomMessageDialog(context).show(entityJson)
            }
        }
    }

    override fun showSaasMessageNotificationDialog(context: Context, entityJson: String) {
        // Same gating as showMessageNotificationDialog, but it shows the SAAS variant of the
        // dialog.
        if (!MessageServiceHelper.getNotificationsEnabled(context)) {
            if (context is Activity && !context.isFinishing) {
                SAASCustomMessageDialog(context).show(entityJson)
            }
        }
    }

    override fun showToastAtBottom(context: Context, content: String) {
        showBottomToast(context, content)
    }

    /**
     * Starts the page for an app URI from whatever activity is current. A null uri becomes "".
     * Nothing happens if there is no current activity or no intent is resolved. SecurityException
     * and ActivityNotFoundException from startActivity are logged, and any other exception is
     * printed by the outer catch.
     */
    override fun startAppPage(uri: String?) {
        try {
            ActivityHelper.currentActivity<ComponentActivity>()?.let { currentActivity ->
                val intent = ActionIntentHelper.intentForUri(currentActivity, uri ?: "")
                intent?.run {
                    try {
                        currentActivity.startActivity(this)
                    } catch (e: SecurityException) {
                        LogUtils.e("handleSchemeUrl: ${e.message}")
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.e("handleSchemeUrl: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startCartActivity(context: Context, sourceFrom: String?) {
        CartActivity.startActivity(context, sourceFrom)
    }

    override fun startCommonWebActivity(
        context: Context,
        uri: String,
    ) {
        webViewService?.startWeb(context, uri)
    }

    override fun startMainActivity(
        context: Context,
        tabIndex: Int,
        sourceFrom: String?,
    ) {
        MainActivity.startActivity(context, tabIndex, sourceFrom, )
    }

    override fun startNotificationPermission(activity: Activity) {
        NotificationPermissionUtils.get().startActivitySetting(activity)
    }

    override fun startProductListActivity(context: Context, tagCode: String) {
        ProductListActivity.startActivity(context, tagCode)
    }

    override fun startSearchActivity(context: Context, searchWord: String?) {
        SearchActivity.startActivity(context, searchWord)
    }

    override fun startWebActivity(
        context: Context,
        url: String,
        sourceFrom: String?,
        isFirstJumpTopPage: Boolean
    ) {
        // Named arguments let sourceFrom and isFirstJumpTopPage skip any intermediate parameters
        // of startWeb.
        webViewService?.startWeb(context, url, sourceFrom = sourceFrom , isFirstJumpTopPage =  isFirstJumpTopPage )
    }

    override fun toMsgCountObservable(): Observable<Int> {
        return NotificationUtils.toMsgCountObservable()
    }

    override fun toShopCart(context: Context, sourceFrom: String?) {
        // Opens the same CartActivity entry point as startCartActivity.
        CartActivity.startActivity(context,sourceFrom)
    }

    override fun toggleMsgSwitch(isOpen: Boolean) {
        MessageHelper.toggleMsgSwitch(isOpen)
    }

    override fun tokenExpiredLogout() {
        userService?.tokenExpiredLogout()
    }

    override fun updateCArtNum(count: String) {
        // The count is stored before the badge event is sent with the same string, so subscribers
        // that read ShopCartHelper see the new value.
        ShopCartHelper.get().updateCartNumCount(count)
        RxBus.get().sendEvent("rx_event_update_cart_badge", count)
    }

    /**
     * Looked up through the router once, on first access, under lazy's default synchronization.
     * The result, including null, is kept for the life of this instance.
     */
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    /**
     * Shared by every web-opening method; when it resolves to null, those methods do nothing, and
     * getIntentForNotification returns null for H5 actions.
     */
    private val webViewService: IWebViewService? by lazy {
        HTAliasRouter.getInstance().getService(IWebViewService::class.java)
    }

    override fun createWebViewDialog(
        context: Context,
        data: String,
        npsType: String,
        closeCallback: (() -> Unit)?
    ): WebViewDialog {
        // closeCallback may be null and is passed by name to the dialog's closeCallBack parameter.
        return WebViewDialog(context, data, npsType, closeCallBack = closeCallback)
    }

    override fun checkOrderCountNum() {
    }
}
