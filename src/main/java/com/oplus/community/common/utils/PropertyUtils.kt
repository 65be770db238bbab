/*
 * Reads system properties by reflection and the user-set device name from Settings.Global. Every
 * getter returns a String, never null.
 */
package com.oplus.community.common.utils

import android.os.Build
import android.provider.Settings
import com.oplus.community.common.BaseApp

/**
 * The device's system properties that the web pages and comments report. They are read through
 * android.os.SystemProperties (hidden API, so by reflection); a missing one reads "".
 */
object PropertyUtils {

    fun getRomBuildDisplay(): String = get("ro.build.display.id")

    fun getRegionMark(): String = get("ro.vendor.oplus.regionmark")

    fun getOtaVersion(): String = get("ro.build.version.ota")

    fun getRegion(): String = get("persist.sys.oplus.region")

    /** The device name the user set in Settings, else the model name. */
    fun getDeviceNameByUserSettings(): String =
        Settings.Global.getString(BaseApp.instance.realApplication.contentResolver, Settings.Global.DEVICE_NAME)
            ?.takeIf { it.isNotBlank() } ?: Build.MODEL.orEmpty()

    /**
     * Calls SystemProperties.get(key, "") statically with a null receiver. Any exception, such as
     * a missing class or method, and any non-string result both give "", so a missing property
     * cannot be told apart from an empty one.
     */
    private fun get(key: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, "") as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
