/*
 * Builds the common parameters sent with store API requests, merges in per-call business pairs and
 * serialises the result to JSON with Gsons. Common parameters cover device, app version, locale,
 * region, cached ids and, for a logged-in user, the user token. Device name, model and versions
 * are read once, when the object initialises. Region, locale, ids and login state are read again
 * on every call. createRequestBody wraps the JSON together with a method name under the method and
 * biz_content keys.
 */
package com.heytap.store.http.helper

import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.user.UserService
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpParameterHelper {
    private val deviceName = DeviceUtils.getDeviceName()
    private val model: String = com.blankj.utilcode.util.DeviceUtils.getModel()
    private val systemVersion = DeviceUtils.getSystemVersion()
    private val oSVersion = DeviceUtils.getOSVersion()
    private val deviceModel = DeviceUtils.getDeviceModel()


    @Volatile
    private var _androidId: String? = null

    private val userService: UserService? =
        HTAliasRouter.getInstance().getService(UserService::class.java)


    /**
     * Returns an empty string, and does not cache it, until privacy consent is given, so later
     * calls try again. After consent, the device UUID is stored in the volatile field and reused.
     */
    private fun getAndroid_id(): String {
        if (_androidId != null) return _androidId as String
        return if (!PrivacyAgreedUtils.get().checkPrivacyAgreed()) {
            ""
        } else {
            val uuid = DeviceUtils.getDeviceUUID(AppContext.me())
            _androidId = uuid
            uuid
        }
    }

    @JvmStatic
    fun createDefaultParameters(): RequestBody {
        return createParameters()
    }

    @JvmStatic
    fun createDefaultParametersString(): String {
        return createParametersString()
    }

    @JvmStatic
    fun createParameters(vararg businessPair: Pair<String, Any?>): RequestBody {
        val result = createPublicParameters()

        // A business pair with an existing key overwrites the common value but keeps that key's
        // place in the linked map. Example: "lang" to "de" replaces the locale language in place.
        businessPair.forEach { result[it.first] = it.second }

        return Gsons.toJson(result).toRequestBody()
    }

    @JvmStatic
    fun createParametersString(vararg businessPair: Pair<String, Any?>): String {
        val result = createPublicParameters()

        businessPair.forEach { result[it.first] = it.second }

        return Gsons.toJson(result)
    }

    @JvmStatic
    private fun createPublicParameters() = linkedMapOf<String, Any?>().apply {
        this[ParameterKey.DEVICE_TYPE] = BuildConfig.DEVICE_TYPE.toString()
        this[ParameterKey.DEVICE_NAME] = deviceName
        this[ParameterKey.DEVICE_MODE] = model
        this[ParameterKey.DEVICE_ID] = getAndroid_id()
        this[ParameterKey.LANG] = LanguageHelper.getCurrentLocale().language ?: ""
        this[ParameterKey.VERSION] = BuildConfig.VERSION_CODE
        this[ParameterKey.APP_VERSION] = BuildConfig.VERSION_NAME
        this[ParameterKey.ROM_VERSION] = oSVersion
        this[ParameterKey.ANDROID_VERSION] = systemVersion
        this[ParameterKey.ONE_PLUS_PHONE] =
            DeviceUtils.isOnePlusMobile(AppContext.me())
        this[ParameterKey.PACKAGE_NAME] = DeviceUtils.getAppPackageName()
        this[ParameterKey.THEME_MODE] = DeviceUtils.getAppTheme()
        this[ParameterKey.COUNTRY_CODE] = RegionHelper.get().currentCountryCode
        this[ParameterKey.STORE_VIEW_CODE] = RegionHelper.get().currentStoreViewCode
        // STORE_CODE gets the store view code, the same value as STORE_VIEW_CODE.
        this[ParameterKey.STORE_CODE] = RegionHelper.get().currentStoreViewCode
        this[ParameterKey.STORE_NAME] = RegionHelper.get().currentStoreName
        this[ParameterKey.CONFIG_MODULE] = BuildConfig.CONFIG_MODULE
        this[ParameterKey.DUID] = DataCacheUtils.getDuidCache()
        this[ParameterKey.OUID] = DataCacheUtils.getOuidCache()
        // DEVICE_STRING and DEVICE_MODEL both carry deviceModel, while DEVICE_MODE carries the
        // separately read model.
        this[ParameterKey.DEVICE_STRING] = deviceModel
        this[ParameterKey.DEVICE_MODEL] = deviceModel

        // The token is added only for a logged-in user. If the router returns no UserService, the
        // key is left out.
        if (userService != null && userService.isLogin()) {
            this[ParameterKey.TOKEN] = userService.getToken(AppContext.me())
        }
    }

    fun createDefaultRequestBody(method: String): LinkedHashMap<String, RequestBody?> {
        return createRequestBody(method)
    }

    /**
     * Returns the raw map rather than JSON, so the caller can serialise it itself.
     */
    fun createH5RequestBody(): LinkedHashMap<String, Any?> {
        return createPublicParameters()
    }

    /**
     * Example: createRequestBody("m", "id" to 5) gives method as a body of "m", and biz_content as
     * the JSON of the common fields plus id 5.
     */
    fun createRequestBody(
        method: String,
        vararg businessPair: Pair<String, Any?>
    ): LinkedHashMap<String, RequestBody?> {
        val map: LinkedHashMap<String, RequestBody?> = linkedMapOf()
        val requestBodyMethod = method.toRequestBody()
        map[ParameterKey.METHOD] = requestBodyMethod
        val requestBody = createParameters(*businessPair)
        map[ParameterKey.BIZ_CONTENT] = requestBody
        return map
    }
}
