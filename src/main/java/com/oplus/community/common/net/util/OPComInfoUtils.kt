/*
 * Reads the device's time zone id, its locale's country and the app's own version code for the
 * network layer.
 */
package com.oplus.community.common.net.util

import android.os.Build
import com.oplus.community.common.BaseApp
import java.util.Locale
import java.util.TimeZone

object OPComInfoUtils {

    val timeZone: String
        get() = TimeZone.getDefault().id

    /**
     * The JvmName avoids a JVM clash with the property's getter, getTimeZone.
     */
    @JvmName("timeZoneId")
    fun getTimeZone(): String = timeZone

    /** Country of the device locale, upper case (e.g. "IN"). */
    fun getCountry(): String = Locale.getDefault().country.uppercase(Locale.ROOT)

    fun getVersionCode(): Int {
        val app = BaseApp.instance.realApplication
        return try {
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            // From API 28, longVersionCode is cut to Int, which drops its high 32 bits; earlier
            // releases read the deprecated int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            // Any failure in the lookup gives 0.
            0
        }
    }
}
