/*
 * Answers the device_info JS API call by building one JSONObject of six fields from the default
 * Locale, the default TimeZone and Build constants, then passing it to callback.success. Nothing
 * is read from the arguments and no state is kept, so each call reports the defaults current at
 * that moment.
 */
package com.heytap.webpro.jsbridge.executor.common

import android.os.Build
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

@JsApi(method = "device_info")
class CommonDeviceInfoExecutor : IJsApiExecutor {
    override fun execute(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        callback.success(
            JSONObject()
                .put(LAN, Locale.getDefault().language)
                .put(TZ, TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
                .put(COUNTRY, Locale.getDefault().country)
                .put(SYSTEM_VERSION, Build.VERSION.RELEASE)
                .put(BRAND, Build.BRAND)
                .put(MODEL, Build.MODEL)
        )
    }

    companion object {
        private const val LAN: String = "language"
        private const val TZ: String = "time_zone"
        private const val COUNTRY: String = "country"
        private const val SYSTEM_VERSION: String = "system_version"
        private const val BRAND: String = "brand"
        private const val MODEL: String = "model"
    }
}
