package com.platform.usercenter.config

/**
 * Configuration values with defaults; the icon repeat interval defaults to 1440 minutes, one day.
 */
data class ConfigModel constructor(
    val unOppoRegionConfig: UnOppoRegionConfig = UnOppoRegionConfig(),
    val cookiesHost: List<String> = emptyList(),
    val dynamicIconRepeatIntervalMinutes: Long = 24 * 60
)
