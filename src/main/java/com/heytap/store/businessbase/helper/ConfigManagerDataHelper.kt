/*
 * Turns raw store configuration into typed settings and falls back to fixed defaults when values
 * are missing or out of range. The asset JSON files are parsed into maps and handed to
 * ConfigManager. Common config is loaded through doAsync, while RN config is loaded on the calling
 * thread. The getters then read single keys back from ConfigManager. Several keys hold JSON
 * strings grouped by region, and the region is chosen from Dispatcher's appType, with any type
 * other than AP or SAAS using the "in" entry. The Google Play values are parsed again on each
 * getter call, and only the AppService lookup is kept lazily.
 */
package com.heytap.store.businessbase.helper

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.response.NotificationDialogInfo
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.ResourcesUtils
import java.io.IOException
import org.json.JSONObject

object ConfigManagerDataHelper {
    const val RN_CONFIG_NAME = "oppo_rn_config.json"
    private const val COMMON_CONFIG_NAME = "oppo_config.json"
    private const val DEFAULT_PAGE_SIZE = 10
    private const val CUSTOMER_SERVICE_LINKS = "customerServiceLinks"
    private const val CUSTOMER_SERVICE_LINK_KEY = "link"
    private const val NOTIFICATION_DELAY_TIME = "notificationDelayTime"
    private const val CUSTOM_NOTIFICATION_DIALOG_INFO = "customNotificationDialogInfo"
    private const val WEB_VIEW_PRE_SWITCH = "webViewPreSwitch"
    private const val RN_PAGE_CONFIG = "rnPageConfig"
    private const val REPORT_FIELD_FILTER = "reportFieldFilter"
    private const val REPORT_DATA_EMPTY_FILTER = "reportDataEmptyFilter"
    private const val REPORT_DELAY_TIME = "reportDelayTime"
    private const val PAGE_SIZE_CONFIG = "pageSizeConfig"
    private const val CLOSE_LOCAL_STRING_SWITCH = "closeLocalStringSwitch"
    private const val NPS_SEARCH_RESULT_LOCATION = "npsSearchResultLocation"
    private const val NPS_LOCATION_PERCENTAGE = "npsLocationPercentage"
    private const val FORCE_UPDATE = "rnForceUpdate"
    private const val UPDATE_VERSION_DATA = "updateVersionData"
    private const val ORDER_STEP_CODE_SWITCH_CLOSE = "orderStepCodeSwitchClose"
    const val REGION_AP = "ap"
    const val REGION_IN = "in"
    const val REGION_SAAS = "saas"
    /**
     * The service is looked up through the router on first access only and may be null; the
     * force-update and version checks treat a null service as having no version information.
     */
    private val appServiceDelegate = lazy { HTAliasRouter.instance.getService(AppService::class.java) }

    fun getAppService(): AppService? = appServiceDelegate.value

    /**
     * Reads the whole asset as text, and use closes the reader. Only IOException is caught and
     * turned into null, so a missing asset makes both loaders do nothing.
     */
    private fun assetFileToString(fileName: String): String? {
        return try {
            ResourcesUtils.getResources().assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An empty parsed map is skipped, so an asset holding only {} does not replace whatever common
     * config ConfigManager already has.
     */
    fun setConfigDataFromAsset() {
        doAsync {
            assetFileToString(COMMON_CONFIG_NAME)?.also {
                val config: LinkedHashMap<String, Any?> = Gsons.fromJson(it, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
                if (config.isNotEmpty()) {
                    ConfigManager.setCommonConfig(config)
                }
            }
        }
    }

    /**
     * Unlike the common config, this parse runs on the caller's thread, so the RN config is set
     * before the method returns.
     */
    fun setRnConfigFromAsset() {
        assetFileToString(RN_CONFIG_NAME)?.also {
            val config: LinkedHashMap<String, Any?> = Gsons.fromJson(it, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
            if (config.isNotEmpty()) {
                ConfigManager.setRnConfig(config, false)
            }
        }
    }

    /**
     * Zero or negative sizes become 10. There is no upper bound here, unlike categoryPageSize.
     */
    val storePageSize: Int
        get() {
            val size = ConfigManager.getStorePageSize(PAGE_SIZE_CONFIG)
            return if (size <= 0) {
                DEFAULT_PAGE_SIZE
            } else {
                size
            }
        }

    val categoryPageSize: Int
        get() {
            val size = ConfigManager.getCategoryPageSize(PAGE_SIZE_CONFIG)
            // Only 1 to 99 pass through. For example, 100 gives 10, 99 gives 99 and 0 gives 10.
            return if (size <= 0 || size >= 100) {
                DEFAULT_PAGE_SIZE
            } else {
                size
            }
        }

    val closeLocalStringSwitch: Boolean
        get() {
            return ConfigManager.getCloseLocalStringSwitch(CLOSE_LOCAL_STRING_SWITCH)
        }
    val webViewPreSwitch: Boolean
        get() {
            return ConfigManager.getWebViewPreSwitch(WEB_VIEW_PRE_SWITCH)
        }

    val npsSearchResultLocation: Int
        get() {
            val location = ConfigManager.getNpsSearchResultLocation(NPS_SEARCH_RESULT_LOCATION)
            // A missing or non-positive location falls back to the literal 10.
            return if (location <= 0) {
                10
            } else {
                location
            }
        }
    val npsLocationPercentage: Double
        get() {
            val percentage = ConfigManager.getNpsLocationPercentage(NPS_LOCATION_PERCENTAGE)
            // The result is a fraction rather than a percentage. For example, 30 gives 0.3, while
            // 0 or 150 become 99.0 and give 0.99.
            val result = if (percentage <= 0 || percentage >= 100) 99.0 else percentage
            return result / 100
        }
    /**
     * 是否强制更新（基于当前版本是否在所限制的版本区间内）
     */
    fun getRnForceUpdate(moduleName: String): Boolean {
        // True only if an AppService exists, the current region has an entry for moduleName,
        // isForce is true, and the app's versionCode matches includeVersions.
        val updateConfig: RnUpdateConfigResponse? = getRnUpdateConfigResponse(moduleName)
        return getAppService() != null && updateConfig != null &&
            updateConfig.isForce == true && isVersionIncluded(
            getAppService()?.versionCode,
            updateConfig.includeVersions
        )
    }

    private fun getRnUpdateConfigResponse(moduleName: String): RnUpdateConfigResponse? {
        // The expected JSON maps region to module name to RnUpdateConfigResponse, and an absent or
        // empty key yields null before any parsing.
        val jsonStr = ConfigManager.getCommonConfig(FORCE_UPDATE).orEmpty()
        if (jsonStr.isEmpty()) {
            return null
        }
        val forceUpdateMap: LinkedHashMap<String, LinkedHashMap<String, RnUpdateConfigResponse>>? =
            Gsons.fromJson(jsonStr, object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, RnUpdateConfigResponse>>>() {}.type)
        // INDIA and every unrecognised appType both read the "in" region.
        return when {
            Dispatcher.get().appType == IDispatcher.AP -> forceUpdateMap?.get(
                REGION_AP
            )?.get(moduleName)
            Dispatcher.get().appType == IDispatcher.SAAS -> forceUpdateMap?.get(
                REGION_SAAS
            )?.get(moduleName)
            Dispatcher.get().appType == IDispatcher.INDIA -> forceUpdateMap?.get(
                REGION_IN
            )?.get(moduleName)
            else -> forceUpdateMap?.get(
                REGION_IN
            )?.get(moduleName)
        }
    }

    private fun getGooglePlayConfigResponse(): GooglePlayConfigResponse? {
        // The expected JSON maps region to one GooglePlayConfigResponse, and an absent or empty
        // key yields null.
        val commonConfig = ConfigManager.getCommonConfig(UPDATE_VERSION_DATA).orEmpty()
        if (commonConfig.isEmpty()) {
            return null
        }
        val googlePlayConfigResponseMap: LinkedHashMap<String, GooglePlayConfigResponse>? =
            Gsons.fromJson(
                commonConfig,
                object : TypeToken<LinkedHashMap<String, GooglePlayConfigResponse>>() {}.type
            )
        /**
         * 默认用国内版示例
         */
        val googlePlayConfigResponse: GooglePlayConfigResponse? = when {
            Dispatcher.get().appType == IDispatcher.AP -> googlePlayConfigResponseMap?.get(
                REGION_AP
            )
            Dispatcher.get().appType == IDispatcher.SAAS -> googlePlayConfigResponseMap?.get(
                REGION_SAAS
            )
            Dispatcher.get().appType == IDispatcher.INDIA -> googlePlayConfigResponseMap?.get(
                REGION_IN
            )
            else -> googlePlayConfigResponseMap?.get(
                REGION_IN
            )
        }
        return googlePlayConfigResponse
    }

    /**
     * 最新版本的主版本号不高于当前主版本号时为灵活更新
     */
    fun getIsUpdateTypeFlexible(): Boolean {
        // If no latest version is configured, the installed version name is used on both sides, so
        // the check reports flexible. For example, latest "12.0.1" against installed "12.3.0"
        // compares 12 with 12 and gives true.
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        val googlePlayPkgVersionName = googlePlayConfigResponse?.latestVersionNumber
            ?: getAppService()?.getVersionName()
        val latestVersionNumber =
            googlePlayPkgVersionName?.split(".")?.getOrNull(0)?.trim()?.toIntOrNull()
        val versionName = getAppService()?.getVersionName()?.split(".")?.getOrNull(0)?.trim()?.toIntOrNull()
        // The comparison is on numbers, so a move from major 9 to 10 is not flexible. A missing
        // or non-numeric version on either side yields flexible.
        return latestVersionNumber == null || versionName == null || latestVersionNumber <= versionName
    }

    /**
     * False when the config key, the region entry or the support field is missing.
     */
    val googleUpgradeSupport: Boolean
        get() {
            val googlePlayConfigResponse = getGooglePlayConfigResponse()
            return googlePlayConfigResponse?.support ?: false
        }

    /**
     * Each of these delay getters falls back to MIN_TIME, which is 7 days in milliseconds
     * (604,800,000).
     */
    val googleUpgradeRejectDelayTime: Long
        get() {
            val googlePlayConfigResponse = getGooglePlayConfigResponse()
            return googlePlayConfigResponse?.upgradeRejectDelayTime
                ?: MIN_TIME
        }

    val googleUpgradeIntervalDelayTime: Long
        get() {
            val googlePlayConfigResponse = getGooglePlayConfigResponse()
            return googlePlayConfigResponse?.upgradeIntervalDelayTime
                ?: MIN_TIME
        }

    val googleTipsShowDelayTime: Long
        get() {
            val googlePlayConfigResponse = getGooglePlayConfigResponse()
            return googlePlayConfigResponse?.tipsShowDelayTime
                ?: MIN_TIME
        }

    /**
     * Falls back to 7 days when the config or the field is missing.
     */
    fun clientVersionStalenessDays(): Long {
        val googlePlayConfigResponse: GooglePlayConfigResponse? = getGooglePlayConfigResponse()
        return googlePlayConfigResponse?.clientVersionStalenessDays
            ?: DEFAULT_CLIENT_VERSION_STALE_DAYS
    }

    /**
     * 判断版本是否含有当前版本号
     */
    fun isVersionIncluded(version: Int?, includeVersions: List<String>?): Boolean {
        // A missing version or missing list never matches.
        if (includeVersions == null || version == null) {
            return false
        }

        for (item in includeVersions) {
            // Blank items are skipped rather than ending the search, so later entries are still
            // checked.
            if (item.isBlank()) continue

            when {
                // 处理区间格式 "6-11" → 范围匹配
                item.contains("-") -> {
                    // "6-11" splits into 6 and 11, and the range is inclusive, so versions 6, 8
                    // and 11 match. "6-11-2" has three parts and is ignored. "-3" fails to parse
                    // its empty first part and is skipped. When min is greater than max the range
                    // is empty and nothing matches.
                    val range = item.split("-")
                    if (range.size == 2) {
                        val min = range[0].toIntOrNull() ?: continue
                        val max = range[1].toIntOrNull() ?: continue
                        if (version in min..max) return true
                    }
                }
                // 处理单版本号 "8" → 精确匹配
                else -> {
                    // Non-numeric single entries are skipped, and the first match ends the loop
                    // with true.
                    val singleVersion = item.toIntOrNull() ?: continue
                    if (version == singleVersion) return true
                }
            }
        }
        return false
    }

    /**
     * 自定义弹窗信息
     */
    fun getCustomNotificationDialogInfo(region: String): NotificationDialogInfo? {
        // A fresh value from ConfigManager is persisted to EasyDataStore. When ConfigManager has
        // none, the last stored copy is used, so the dialog info survives a later config that
        // lacks it.
        var jsonString = ConfigManager.getCommonConfig(CUSTOM_NOTIFICATION_DIALOG_INFO)
        if (!jsonString.isNullOrEmpty()) {
            EasyDataStore.putStringData(CUSTOM_NOTIFICATION_DIALOG_INFO, jsonString)
        } else {
            jsonString = EasyDataStore.getStringData(CUSTOM_NOTIFICATION_DIALOG_INFO, "").orEmpty()
        }
        if (jsonString.isEmpty()) {
            return null
        }
        val genreMap: LinkedHashMap<String, NotificationDialogInfo>? =
            Gsons.fromJson(
                jsonString,
                object : TypeToken<LinkedHashMap<String, NotificationDialogInfo>>() {}.type
            )
        // Only "in" and "ap" are matched exactly. Any other region string, including an unknown
        // one, reads the saas entry.
        return when {
            REGION_IN == region -> genreMap?.getOrDefault(REGION_IN, null)
            REGION_AP == region -> genreMap?.getOrDefault(REGION_AP, null)
            else -> genreMap?.getOrDefault(REGION_SAAS, null)
        }
    }

    fun getCustomerServiceLink(storeViewCode: String?): CustomerServiceLink? {
        // A null or empty store code returns null without reading the config.
        if (storeViewCode.isNullOrEmpty()) {
            return null
        }
        val jsonString = ConfigManager.getCommonConfig(CUSTOMER_SERVICE_LINKS).orEmpty()
        if (jsonString.isEmpty()) {
            return null
        }
        return try {
            // The expected JSON is {"link": {code: value}}. The value is either a plain URL
            // string, which gives needLogin false, or an object with "url" and an optional
            // "needLogin". A blank URL gives null, and malformed JSON is caught and also gives
            // null.
            val root = JSONObject(jsonString)
            val linkObject = root.optJSONObject(CUSTOMER_SERVICE_LINK_KEY) ?: return null
            when (val item = linkObject.opt(storeViewCode)) {
                is String -> item.takeIf { it.isNotBlank() }?.let {
                    CustomerServiceLink(
                        url = it,
                        needLogin = false
                    )
                }
                is JSONObject -> item.optString("url").takeIf { it.isNotBlank() }?.let {
                    CustomerServiceLink(
                        url = it,
                        needLogin = item.optBoolean("needLogin", false)
                    )
                }
                else -> null
            }
        } catch (_: Exception) {
            null
        }
    }

    val notificationDelayTime: Long
        get() {
            return ConfigManager.getNotificationDelayTime(NOTIFICATION_DELAY_TIME)
        }
    val  rnPageConfig: Map<String, List<RnPageConfigItem>>?
        get() {
            // This value is read from the RN config map rather than the common config, so it is
            // filled by setRnConfigFromAsset or by ConfigManager.setRnConfig. A missing key gives
            // null without parsing.
            val jsonString: String? = ConfigManager.rnConfigMap[RN_PAGE_CONFIG] as String?
            val genreMap: Map<String, List<RnPageConfigItem>>? =
                jsonString?.let {
                    GsonUtils.fromJson<Map<String, List<RnPageConfigItem>>>(
                        jsonString,
                        object : TypeToken<Map<String?, List<RnPageConfigItem?>?>?>() {}.type
                    )
                }
            return genreMap

        }

    /**
     * The report and order-step getters pass their key names straight to ConfigManager and apply
     * no defaults or range checks here.
     */
    val reportDelayTime: Long
        get() = ConfigManager.getReportDelayTime(REPORT_DELAY_TIME)
    val reportFieldFilterMap: Map<String, List<String>>?
        get() = ConfigManager.getReportFieldFilterMap(REPORT_FIELD_FILTER)
    val reportDataEmptyFilterList: List<String>?
        get() = ConfigManager.getReportDataEmptyFilterList(REPORT_DATA_EMPTY_FILTER)

    val orderStepCodeSwitchClose: Boolean
        get() = ConfigManager.getOrderStepCodeSwitchClose(ORDER_STEP_CODE_SWITCH_CLOSE)

    /**
     * These constants are declared after the getters that use them, which works because const vals
     * are inlined at compile time.
     */
    private const val DEFAULT_CLIENT_VERSION_STALE_DAYS: Long = 7
    private const val MIN_TIME = 7 * 24 * 60 * 60 * 1000L
}
