/*
 * Reads device and app identity values from Build, the default locale list and system properties.
 * When a value is missing or cannot be read, it returns the empty DEFAULT_NULL string.
 */
package com.heytap.store.web.utils

import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import com.heytap.store.web.OfflinePkgApplication
import java.util.Locale

internal object DeviceUtils {
    const val DEFAULT_NULL = ""

    /**
     * A null application context yields the empty string instead of throwing.
     */
    fun getAppPackageName() = OfflinePkgApplication.context?.packageName ?: DEFAULT_NULL

    fun getDeviceName(): String {
        return Build.PRODUCT
    }

    fun getBrand(): String {
        return Build.BRAND
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun getLanguage(): String? {
        val localeList: LocaleList = LocaleList.getDefault()
        // LocaleList.get returns null for an out-of-range index, so an empty list falls back to
        // the empty string.
        val firstLocale: Locale? = localeList.get(0)
        return firstLocale?.toLanguageTag() ?: DEFAULT_NULL
    }

    fun getOSVersion(): String {
        //手机统一使用的key
        val value: String? = try {
            var key = "ro.build.version.oplusrom"
            var oplusrom = SystemPropertyUtils.get(key, DEFAULT_NULL)
            if (DEFAULT_NULL == oplusrom) {
                key = "ro.build.version.opporom"
                oplusrom = SystemPropertyUtils.get(key, DEFAULT_NULL)
            }
            oplusrom
        } catch (e: Exception) {
            OfflinePkgLogUtils.w("DeviceUtils", "Failed to get ROM version: ${e.message}")
            DEFAULT_NULL
        }
        return value ?: DEFAULT_NULL
    }
}
