/*
 * Resolves the device's country code and current locale: on devices reporting Xiaomi or Redmi, a
 * two-letter region system property takes precedence, otherwise the country of the first
 * configured locale is used.
 */
package com.platform.usercenter.mctools.device

import android.content.Context
import android.os.Build

import androidx.core.os.ConfigurationCompat

import com.platform.usercenter.mctools.os.SystemPropertyUtils

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * 地区相关工具类
 */
object LocaleHelper {

    /**
     *获取地区国家码 eg. "CN", "US", etc.
     */
    @JvmStatic
    fun getCountry(context: Context): String {
        if (isXiaomiDevice()) {
            val region = getXiaomiRegion()
            // Only an exact two-character value is accepted, so "IN" is returned while a blank or
            // three-letter value falls through to the locale's country.
            if (region != null && region.length == 2) {
                return region
            }
        }
        return getLocale(context).country
    }

    @JvmStatic
    fun getLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        val locales = ConfigurationCompat.getLocales(configuration)
        return if (!locales.isEmpty) {
            // A null first entry, or an empty list followed by a null configuration locale, falls
            // back to Locale.getDefault().
            locales[0] ?: Locale.getDefault()
        } else configuration.locale ?: Locale.getDefault()
    }

    private fun getXiaomiRegion(): String? {
        var region = SystemPropertyUtils.get("ro.miui.region", "").trim()
        if (region.isEmpty()) {
            // The vendor key is read only when the first property is blank after trimming.
            region = SystemPropertyUtils.get("ro.vendor.miui.region", "").trim()
        }
        return if (region.isEmpty()) null else region
    }

    private fun isXiaomiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER ?: return false
        val brand = Build.BRAND ?: return false
        return manufacturer.equals("Xiaomi", ignoreCase = true) || brand.equals("Xiaomi", ignoreCase = true) || brand.equals("Redmi", ignoreCase = true)
    }
}
