/*
 * Gathers device and app identifiers from Android Build fields, secure settings and the
 * AndroidUtilCode helpers, and several methods turn a missing or failed value into an empty
 * string. getDeviceUUID chains the others: it calls isOnePlusMobile, then asks the content
 * provider at ONE_PLUS_SECURITY_URI through getOPSafeUUID and falls back to getAndroidId, while
 * other devices get the library's unique device ID. getPhoneName joins manufacturer and model and
 * uses capitalize to upper-case the start of each word. The object holds no mutable state, so its
 * methods can be called in any order.
 */
package com.heytap.store.businessbase.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils

import java.util.Locale

object DeviceUtils {
    private const val ONE_PLUS_BRAND = "ONEPLUS"
    private const val FEATURE_ONE_PLUS_DEVICE = "com.ixlalor.software.oos"

    // OP安全中心
    private const val ONE_PLUS_SECURITY_URI = "content://com.ixlalor.security.database.SafeProvider"
    /**
     * Key read from the Bundle that the provider call in getOPSafeUUID returns.
     */
    private const val KEY_ONE_PLUS_SECURITY_UUID = "op_security_uuid"
    /**
     * Method name passed to ContentResolver.call, with no argument and no extras.
     */
    private const val METHOD_QUERY_ONE_PLUS_SECURITY_UUID = "query_oneplus_security_uuid"

    /**
     * 是oneplus的手机吗？
     */
    fun isOnePlusMobile(context: Context? = null): Boolean {
        // When a usable Context is passed, the answer comes only from the system feature. The
        // brand check runs only when no Context is given: for example, Build.BRAND "OnePlus"
        // upper-cases to "ONEPLUS" and matches.
        return if (context != null && context.packageManager != null) {
            context.packageManager.hasSystemFeature(FEATURE_ONE_PLUS_DEVICE)
        } else {
            Build.BRAND.uppercase(Locale.getDefault()).startsWith(ONE_PLUS_BRAND)
        }
    }

    /**
     * 手机AndroidID
     */
    fun getAndroidId(context: Context): String? {
        val id: String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null ID, or one equal to this fixed value, comes back as an empty string, so this
        // method never actually returns null.
        return if ("9774d56d682e549c" == id || null == id) {
            ""
        } else {
            id
        }
    }

    /**
     * APP包名
     */
    fun getAppPackageName(): String {
        return AppUtils.getAppPackageName()
    }

    /**
     * 获取当前软件主题
     */
    fun getAppTheme(): String {
        return "0"
    }

    /**
     * APP版本名
     */
    fun getAppVersionName(): String {
        return AppUtils.getAppVersionName()
    }

    /**
     * 手机型号，对应参数model
     */
    fun getDevice(): String {
        return Build.DEVICE
    }

    /**
     * 产品型号同DeviceModel
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 手机型号
     */
    fun getDeviceName(): String {
        return Build.PRODUCT
    }

    /**
     * Y_DEVICE_TYPE";
     */
    fun getDeviceType(): String {
        return "3"
    }

    /**
     * yuuid
     */
    fun getDeviceUUID(context: Context): String {
        // The order matters: the provider UUID is tried first, and the Android ID is used only
        // when that is empty. A provider failure yields "", so the device can still get an ID from
        // secure settings.
        if (isOnePlusMobile(context)) {
            // 一加手机走
            var uuid: String? = getOPSafeUUID(context)
            if (TextUtils.isEmpty(uuid)) {
                uuid = getAndroidId(context)
            }
            return uuid ?: ""
        } else {
            // 非一加手机走
            return com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()
        }
    }

    private fun getOPSafeUUID(context: Context): String {
        try {
            // Any Throwable from this call, such as an unknown provider authority, is caught below
            // and ends in an empty string.
            val bundle = context.contentResolver.call(
                Uri.parse(ONE_PLUS_SECURITY_URI),
                METHOD_QUERY_ONE_PLUS_SECURITY_UUID, null, null
            )
            if (bundle != null) {
                val uuid = bundle.getString(KEY_ONE_PLUS_SECURITY_UUID)
                // A Bundle without the key falls back to the library's unique device ID instead of
                // an empty string.
                return uuid ?: com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()
            }
            return com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return ""
    }

    /**
     * 手机IMEI
     */
    fun getIMEI(context: Context): String? {
        return "";
    }

    /**
     * 操作系统版本
     */
    fun getOSVersion(): String {
        // Falls back to an empty string when the library reports no ROM version.
        return RomUtils.getRomInfo().version ?: ""
    }

    /**
     * 手机型号
     */
    fun getPhoneModel(): String {
        return com.blankj.utilcode.util.DeviceUtils.getModel()
    }

    /**
     * 手机信息
     */
    fun getPhoneName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // startsWith is case-sensitive. Manufacturer "Google" with model "Pixel 7" gives "Google
        // Pixel 7", and model "Google Pixel" gives just "Google Pixel". Manufacturer "samsung"
        // with model "SM-G991B" gives "Samsung SM-G991B", because only the manufacturer is
        // capitalized.
        return if (model.startsWith(manufacturer)) capitalize(model) else capitalize(
            manufacturer
        ) + " " + model
    }

    //首字母大写
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        // Capitalization waits for the first letter after the start or after whitespace, so "1plus
        // nord" becomes "1Plus Nord". Every other character is copied unchanged.
        var capitalizeNext = true
        var phrase = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }
        return phrase
    }

    /**
     * 手机的系列号
     */
    @SuppressLint("HardwareIds")
    fun getSerialNumber(): String {
        return try {
            val c = Class.forName("android.os.Build")
            val get = c.getMethod("getSerial")
            // getSerial is static, so the receiver passed to invoke is ignored. A null result
            // fails the non-null cast and, like any reflection or permission error, ends in the
            // empty string below.
            get.invoke(c) as String
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
    }

    /**
     * 获取"signedIMEI"
     * @param context Activity
     * @return String
     */
    fun getSignedIMEI(context: Context): String {
        return ""
    }

    /**
     * 系统版本
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }
}
