/*
 * Holds the common request parameters, built from device data and the config each time init runs.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.config.OfflinePkgConfig

internal object RequestCommonHeaderUtils {
    private var _commonParams = mutableMapOf<String, String>()

    /**
     * Returns the same mutable map, so changes made by callers stay until the next init replaces
     * it.
     */
    val commonParams: MutableMap<String, String>
        get() = _commonParams

    fun init(config: OfflinePkgConfig?) {
        // The timestamp is taken once here, so every request reads the init time until init is
        // called again.
        _commonParams = mutableMapOf(
            "deviceName" to DeviceUtils.getDeviceName(),
            "brand" to DeviceUtils.getBrand(),
            "language" to (DeviceUtils.getLanguage() ?: ""),
            "packageName" to DeviceUtils.getAppPackageName(),
            "osVersion" to DeviceUtils.getOSVersion(),
            "versionName" to (config?.versionName.orEmpty()),
            "versionCode" to config?.versionCode.toString(),
            "storeViewCode" to (config?.storeViewCode.orEmpty()),
            "platform" to "Android",
            "timestamp" to System.currentTimeMillis().toString()
        )
    }
}
