/*
 * Answers two questions about location: whether a location permission is granted, with a looser
 * rule on API 26 and 27, and whether the GPS or network provider is on, falling back to the
 * location-mode setting when that query throws. Public methods return false for a null context.
 */
package com.platform.usercenter.mctools.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException

import androidx.core.content.ContextCompat

import kotlin.jvm.JvmStatic

/**
 * @Description：检查权限的工具类.
 */
object CheckPermissionUtils {
    /**
     * @param context
     * @return true 表示成功获取到了位置权限，false表示没有位置权限.
     */
    @JvmStatic
    fun checkLocationPermission(context: Context?): Boolean {
        // On API 26 and 27 either the coarse or the fine grant is enough; on every other level
        // only the fine grant counts, so a coarse-only grant returns false.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // 判断版本为8.0时,获取不到粗略,以及精准定位,则返回失败,提示用户去打开权限
            return checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) || checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @JvmStatic
    fun checkPermission(context: Context?, permission: String?): Boolean {
        if (context == null) {
            return false
        }
        if (permission == null) {
            return false
        }
        val result: Int = ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * (GPS_PROVIDER的值为 'gps', NETWORK_PROVIDER 的值为 'network')
     *
     * location_mode的3个值
     * 0: mode_off
     * 1：（开启）mode_sensors_only
     * 2: mode_battery_saving
     * 3：mode_high_accuracy
     */
    @Suppress("DEPRECATION")
    private fun isLocationEnabled(context: Context): Boolean {
        return try {
            // Any mode other than off, 1 to 3 in the listed values, counts as enabled; a missing
            // setting yields false.
            val mode: Int = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            mode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: SettingNotFoundException) {
            false
        }
    }

    /**
     * @return true  表示开启
     */
    @JvmStatic
    fun isLocationServiceAvailable(context: Context?): Boolean {
        if (context == null) return false
        var gps = false
        var network = false
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            // If the GPS query throws, network is never read and stays false, so the result
            // reduces to the location-mode setting; if only the network query throws, the GPS
            // result is replaced by that setting.
            gps = isLocationEnabled(context)
        }
        return (gps || network)
    }
}
