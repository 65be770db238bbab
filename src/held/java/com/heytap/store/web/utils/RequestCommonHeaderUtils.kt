package com.heytap.store.web.utils

import com.heytap.store.web.config.OfflinePkgConfig

internal object RequestCommonHeaderUtils {
    /**
     * Values stay empty until init runs; the getter returns this live mutable map, so callers'
     * changes persist.
     */
    private var _commonParams = mutableMapOf<String, String>()

    val commonParams: MutableMap<String, String>
        get() = _commonParams

    fun init(config: OfflinePkgConfig?) {
        _commonParams = mutableMapOf(
            "deviceName" to DeviceUtils.deviceName,
            "brand" to DeviceUtils.brand,
            "language" to (DeviceUtils.language ?: ""),
            "packageName" to DeviceUtils.appPackageName,
            "osVersion" to DeviceUtils.oSVersion,
            "versionName" to (config?.versionName.orEmpty()),
            "versionCode" to config?.versionCode.toString(),
            "storeViewCode" to (config?.storeViewCode.orEmpty()),
            "platform" to "Android",
            "timestamp" to System.currentTimeMillis().toString()
        )
    }
}
