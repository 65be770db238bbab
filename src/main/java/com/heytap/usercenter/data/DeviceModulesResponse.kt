/*
 * Wraps the list of trade-in and bind-device modules read from "modules"; the list stays null when
 * the key is absent.
 */
package com.heytap.usercenter.data

import com.google.gson.annotations.SerializedName

data class DeviceModulesResponse(
    @SerializedName("modules")
    var modules: List<TradeInAndBindDeviceModuleResponse>? = null
)
