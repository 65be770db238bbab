/*
 * Groups app version name and code, IMEI, manufacturer, model, system version and a device string
 * into one Gson object. Every field may be null, and the JSON keys mix snake_case and camelCase.
 */
package com.heytap.store.impl.entity

import com.google.gson.annotations.SerializedName

data class DeviceInfoEntity(
    @SerializedName("app_version_name")
    val appVersionName: String?,
    @SerializedName("app_version_code")
    val appVersionCode: Int?,
    @SerializedName("imei")
    val imei: String?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("systemVersion")
    val systemVersion: Int?,
    @SerializedName("deviceString")
    val deviceString: String?
)
