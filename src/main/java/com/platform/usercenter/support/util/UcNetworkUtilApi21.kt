/*
 * Classifies the active network by its legacy NetworkInfo type, read from the shared
 * ConnectivityManager.
 */
package com.platform.usercenter.support.util

import android.net.ConnectivityManager
import android.net.NetworkInfo

internal object UcNetworkUtilApi21 {

    /**
     * Copied from UcNetworkUtil once, when this object is first used.
     */
    val cm: ConnectivityManager = UcNetworkUtil.connectivityManager

    private fun getNetInfo(): NetworkInfo? {
        return cm.activeNetworkInfo
    }

    private fun getNetType(): Int? {
        // With no active network this yields null, and both checks below then return false.
        val activeNetworkInfo = getNetInfo() ?: return null
        return activeNetworkInfo.type
    }

    fun isCellularEnable(): Boolean {
        val type = getNetType() ?: return false
        return type == ConnectivityManager.TYPE_MOBILE
    }

    fun isWifiEnable(): Boolean {
        val type = getNetType() ?: return false
        return type == ConnectivityManager.TYPE_WIFI
    }
}
