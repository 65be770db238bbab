/*
 * Several getters return the same Build field under different names, with null turned into an
 * empty string; app values come through ContextGetterUtils, sizes and theme through
 * ResourcesUtils, and getDeviceUUID keeps one generated id in private preferences until the app's
 * data is cleared.
 */
package com.heytap.store.platform.tools

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.util.UUID

/** Facts about the device and the app, as the HTTP headers and reports send them. */
object DeviceUtils {
    /**
     * The preference file and key that hold the generated id; changing either makes existing
     * installs generate a new id.
     */
    private const val SP_NAME = "device_utils"
    private const val KEY_UUID = "device_uuid"

    fun getPhoneModel(): String = Build.MODEL ?: ""
    fun getModel(): String = Build.MODEL ?: ""
    fun getDeviceModel(): String = Build.MODEL ?: ""
    fun getDevice(): String = Build.DEVICE ?: ""
    fun getDeviceName(): String = Build.DEVICE ?: ""
    fun getBrand(): String = Build.BRAND ?: ""
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getOSVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getAppPackageName(): String = ContextGetterUtils.getApp().packageName

    val phoneModel: String
        /**
         * Renamed for Java so the getter doesn't clash with getPhoneModel(); appPackageName is
         * renamed for the same reason.
         */
        @JvmName("phoneModel") get() = getPhoneModel()
    val appPackageName: String
        @JvmName("appPackageName") get() = getAppPackageName()

    fun getScreenWidth(): Int = ResourcesUtils.getResources().displayMetrics.widthPixels
    fun getScreenHeight(): Int = ResourcesUtils.getResources().displayMetrics.heightPixels

    /** "dark" or "light", after the app's current night mode. */
    fun getAppTheme(): String {
        // uiMode also packs the UI type, so the mask keeps only the night bits: NIGHT_YES combined
        // with any type value still reads as dark, while NIGHT_NO or NIGHT_UNDEFINED gives light.
        val night = ResourcesUtils.getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(ContextGetterUtils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Matches brand or manufacturer without regard to case, so "ONEPLUS" and "oneplus" both count.
     */
    fun isOnePlusMobile(context: Context?): Boolean = Build.BRAND.equals("OnePlus", true) || Build.MANUFACTURER.equals("OnePlus", true)

    /** A random id made on first use and kept in the app's preferences. */
    @Synchronized
    fun getDeviceUUID(context: Context?): String {
        // A null context falls back to the running Application.
        val sp = (context ?: ContextGetterUtils.getApp()).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.getString(KEY_UUID, null)?.let { return it }
        val uuid = UUID.randomUUID().toString()
        // apply writes to disk later but updates the in-memory preferences at once, and
        // @Synchronized makes a second first-time caller wait, so both callers get the same id.
        sp.edit().putString(KEY_UUID, uuid).apply()
        return uuid
    }
}
