/*
 * Sends app analytics to Firebase Analytics and to the TrackApi SDK, and caches device
 * identifiers. Most event overloads strip spaces from the event name, log it, and hand the
 * Firebase call to doAsync instead of calling it inline; user properties such as client, user,
 * country and login status are set the same way. setLogAnalyzeData chains these property setters,
 * while initNearXAnalyze statically configures TrackApi before initialising the instance keyed by
 * the app id. getOpenId reads identifiers from StdIDSDK, falls back to cached or random values,
 * and keeps the last result in mOpenId.
 */
package com.heytap.store.util

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.bean.AnalyticsPlatform
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.analytics.OBusDataReportImpl
import com.heytap.store.businessbase.response.OpenIdEntity
import com.platform.usercenter.mctools.security.AESUtil
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.user.LocalUser
import com.heytap.user.UserService
import com.oplus.nearx.track.TrackApi
import com.oplus.stdid.sdk.StdIDSDK
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

object AnalyticsHelper {
    private const val DEVICE_TYPE = "device_type"

    private const val PLATFORM = "platform"

    private const val PAGE_TYPE = "page_type"
    private const val SALE_REGION = "sale_region"
    private const val COUNTRY_SITE_CODE = "country_site_code"
    private const val LOGIN_STATUS = "login_status"
    private const val CLIENT_ID = "client_id"
    private const val USER_ID = "user_id"
    private const val COUNTRY_CODE = "country_code"
    private const val STORE_VIEW_CODE = "store_view_code"

    /**
     * Values written to the login_status user property by setLoginStatus.
     */
    private const val LOGINED_IN = "Logged in "

    private const val NOT_LOGIN_IN = "Not Logged in"

    /**
     * Created on first access rather than at object load; every access except the one in
     * initClientId sits inside a doAsync block.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(AppContext.me())
    }

    /**
     * Last identifier set built by getOpenId; stays null until a call succeeds and is returned
     * unchanged when a later call throws.
     */
    private var mOpenId: OpenIdEntity? = null

    /**
     * A null param sends the event with no parameters; otherwise the text goes under the single
     * key content.
     */
    private fun logFirebaseEvent(event: String, param: String?) {
        doAsync {
            firebaseAnalytics.logEvent(event, param?.let {
                Bundle().apply {
                    putString("content", param)
                }
            })
        }
    }

    /**
     * Spaces are removed before logging, so "Add To Cart" is sent as AddToCart; both platform
     * branches route to Firebase.
     */
    fun onEvent(eventName: String, param: String? = null, platform: AnalyticsPlatform = AnalyticsPlatform.ALL) {
        val event = eventName.replace(" ", "")
        LogUtils.d("onEvent: $event param: $param")
        when (platform) {
            AnalyticsPlatform.FIREBASE -> {
                logFirebaseEvent(event, param)
            }
            AnalyticsPlatform.ALL -> {
                logFirebaseEvent(event, param)
            }
        }
    }

    /**
     * The entries are copied into the Bundle inside the async block, so the map is read when the
     * task runs, not at call time.
     */
    private fun logFirebaseEvent(event: String, params: Map<String, String>) {
        doAsync {
            val bundle = Bundle()
            params.forEach { (key, value) -> bundle.putString(key, value) }
            firebaseAnalytics.logEvent(event, bundle)
        }
    }

    private fun logFirebaseEvent(event: String, params: Bundle) {
        doAsync {
            firebaseAnalytics.logEvent(event, params)
        }
    }

    fun onEvent(eventName: String, params: Map<String, String>, platform: AnalyticsPlatform = AnalyticsPlatform.ALL) {
        val event = eventName.replace(" ", "")
        LogUtils.d("onEvent: $event  params: $params")
        when (platform) {
            AnalyticsPlatform.FIREBASE -> {
                logFirebaseEvent(event, params)
            }
            AnalyticsPlatform.ALL -> {
                logFirebaseEvent(event, params)
            }
        }
    }

    /**
     * When a call omits platform, Kotlin picks the two-argument onEvent below, so this overload
     * runs only with an explicit platform; it strips spaces and that one does not.
     */
    fun onEvent(eventName: String, params: Bundle, platform: AnalyticsPlatform = AnalyticsPlatform.ALL) {
        val event = eventName.replace(" ", "")
        LogUtils.d("onEvent: $event  params: $params")
        when (platform) {
            AnalyticsPlatform.FIREBASE -> {
                logFirebaseEvent(event, params)
            }
            AnalyticsPlatform.ALL -> {
                logFirebaseEvent(event, params)
            }
        }
    }

    /**
     * Sends the name exactly as given, spaces included, and logs from inside the async task.
     */
    fun onEvent(eventName: String, params: Bundle) {
        doAsync {
            LogUtils.d("onEvent: $eventName  params: $params")
            firebaseAnalytics.logEvent(eventName, params)
        }

    }

    private fun initDataReportSdk() {
        // The reporter gets the inverse of the debug flag, so release builds pass true.
        DataReportHelper.setDataReporter(OBusDataReportImpl(!AppEnvironment.isDebug))
    }

    /**
     * 设置 client_id
     */
    private fun setClientId(clientId: String) {
        doAsync {
            firebaseAnalytics.setUserProperty(CLIENT_ID, clientId)
        }

    }

    /**
     * 设置 country_code
     */
    fun setCountryCode(countryCode: String? = "") {
        doAsync {
            // Empty input falls back to the region's country code, then to the device locale
            // upper-cased, e.g. de becomes DE. A null argument skips both fallbacks because the
            // isEmpty checks yield null, and the property is set to an empty string.
            var country = if (countryCode?.isEmpty() == true) RegionHelper.get().currentCountryCode else countryCode
            if (country?.isEmpty() == true) {
                country = Locale.getDefault().country.uppercase()
            }
            firebaseAnalytics.setUserProperty(COUNTRY_CODE, country ?: "")
        }

    }

    /**
     * 设置天条自定义头部字段
     */
   fun setCustomHead() {
        doAsync {
            // Both codes are read from RegionHelper when the async task runs, not when
            // setCustomHead is called.
            var jsonObject = JSONObject().apply {
                put(STORE_VIEW_CODE, RegionHelper.get().currentStoreViewCode)
                put(COUNTRY_CODE, RegionHelper.get().currentCountryCode)
            }
          TrackApi.getInstance(BuildConfig.TRACK_APP_ID).setCustomHead(jsonObject)
        }



    }

    fun setLoginStatus(isLogin: Boolean) {
        doAsync {
            // Maps the flag to one of the two fixed login_status labels.
            val status = if (isLogin) LOGINED_IN else NOT_LOGIN_IN
            firebaseAnalytics.setUserProperty(LOGIN_STATUS, status)
        }
    }

    fun setProperty(name: String, value: String) {
        doAsync {
            firebaseAnalytics.setUserProperty(name, value)
        }
    }
    /**
     * 设置user_id
     */
    fun setUserId(id: String) {
        doAsync {
            // An empty id is sent as an empty string; any other id is AES-encrypted, and that same
            // value becomes both the Firebase user id and the user_id property.
            val newId = if (!TextUtils.isEmpty(id)) AESUtil.encrypt(id) else ""
            firebaseAnalytics.setUserId(newId)
            firebaseAnalytics.setUserProperty(USER_ID, newId)
        }

    }

    /**
     * Runs on the caller's thread; all three identifiers are read before StdIDSDK.clear, and the
     * OUID stays empty unless its status check returns true.
     */
    fun getOpenId(): OpenIdEntity? {
        try {
            val udid = StdIDSDK.getGUID(AppContext.me())
            var duid = StdIDSDK.getDUID(AppContext.me())
            var ouid = ""
            if (StdIDSDK.getOUIDStatus(AppContext.me())) {
                ouid = StdIDSDK.getOUID(AppContext.me())
            }

            // The raw DUID is cached even when empty, before any fallback is applied.
            DataCacheUtils.updateStdDuidCache(duid)
            StdIDSDK.clear(AppContext.me())
            // For an empty DUID, the cached DUID is reused, and if that is empty too a random UUID
            // is generated; the combined open-id cache is refreshed only when the SDK returned a
            // DUID.
            if (duid.isEmpty()) {
                duid = DataCacheUtils.getDuidCache()
                if (duid.isEmpty()) {
                    duid = UUID.randomUUID().toString()
                }
            } else {
                val openId = OpenIdEntity(udid, ouid, duid)
                DataCacheUtils.updateOpenIdCache(openId)
            }

            // These caches receive the fallback DUID when one was chosen.
            DataCacheUtils.updateUdidCache(udid)
            DataCacheUtils.updateDuidCache(duid)
            DataCacheUtils.updateOuidCache(ouid)

            mOpenId = OpenIdEntity(udid, ouid, duid)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any exception leaves mOpenId as it was, so the previous result, or null, is returned.
        return mOpenId
    }

    /**
     * 初始化 client_id
     */
    fun initClientId() {
        // client_id is set only when the instance-id task succeeds, with a null result stored as
        // an empty string.
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful)
                setClientId(task.result ?: "")
        }
    }

    fun initNearXAnalyze(application: Application) {


        // TrackApi is statically configured with the current country code and logging off, then
        // the instance for TRACK_APP_ID is initialised with TRACK_APP_K and TRACK_APP_SE.
        val currentCountryCode: String? = RegionHelper.get().currentCountryCode
            val staticConfig = TrackApi.StaticConfig.Builder(currentCountryCode).enableLog(false).build()
            TrackApi.staticInit(application, staticConfig)
            val config = TrackApi.Config.Builder(BuildConfig.TRACK_APP_K, BuildConfig.TRACK_APP_SE).build()
            TrackApi.getInstance(BuildConfig.TRACK_APP_ID).init(config)

            // The data reporter is installed only after TrackApi setup has run.
            initDataReportSdk()

    }

    /**
     * 自定义登录点击事件上报
     */
    fun logLoginClick(loginResult: Int, failReason: String) {
        // The payload maps the event's type id to its event id, uses the current country code for
        // both sale_region and country_site_code, and carries the result code, reason and login
        // module.
        val nearxAnalytics = NearxAnalytics.APP_LOGIN
        val jsonObject = JSONObject().apply {
            put(nearxAnalytics.typeId, nearxAnalytics.eventId)
            put(DEVICE_TYPE, "mo")
            put(PLATFORM, "app")
            put(PAGE_TYPE, "app_native")
            put(SALE_REGION, RegionHelper.get().currentCountryCode)
            put(COUNTRY_SITE_CODE, RegionHelper.get().currentCountryCode)
            put("brand_site", "ExampleBrand")
            put("login_portal", "StoreAPP")
            put("login_result", loginResult)
            put("fail_reason", failReason)
            put("page_name", LocalUser.getLoginModule())

        }
        // Sent on the caller's thread, under the login event's type and event ids.
        TrackApi.getInstance(BuildConfig.TRACK_APP_ID).track(nearxAnalytics.typeId, nearxAnalytics.eventId, jsonObject)
    }

    fun onEventOBus(eventGroup: String, eventId: String, props: JSONObject?) {
       // Group, id and properties are forwarded unchanged; props may be null.
       TrackApi.getInstance(BuildConfig.TRACK_APP_ID).track(eventGroup, eventId, props)

    }

    /**
     * 设置 user_id
     */
    fun setAnalyticsUserid() {
        try {
            doAsync {
                // The SSOID is read inside the async task and sent raw to TrackApi, then passed to
                // setUserId, which encrypts it for Firebase.
                val user = LocalUser.get().getSsoid()
                TrackApi.getInstance(BuildConfig.TRACK_APP_ID).setUserId(user)
                setUserId(user)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化分析需要上报的数据
     */
    fun setLogAnalyzeData() {
        //初始化client_id
        initClientId()
        //初始化user_id
        setAnalyticsUserid()
        //设置天条上报头部信息
        setCustomHead()
        //设置country_code
        setCountryCode()
        try {
            doAsync {
                // Login status comes from the UserService callback; if the router has no
                // UserService, login_status is left unchanged.
                HTAliasRouter.getInstance().getService(UserService::class.java)?.isLoginAsync {
                    setLoginStatus(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
