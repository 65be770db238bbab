/*
 * Classifies the active network by its transports through NetworkCapabilities, on API 23 and
 * above. It reads the ConnectivityManager shared from UcNetworkUtil.
 */
package com.platform.usercenter.support.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

internal object UcNetworkUtilApi23 {

    val cm: ConnectivityManager = UcNetworkUtil.connectivityManager

    /**
     * Null when there is no active network or no capabilities are returned for it. Both checks
     * then answer false.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun getNetworkCapabilities(): NetworkCapabilities? {
        return cm.activeNetwork?.let {
            cm.getNetworkCapabilities(it)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun isCellularEnable(): Boolean {
        val networkCapabilities = getNetworkCapabilities() ?: return false
        // hasTransport checks only the transport set. A true result means the active network uses
        // cellular, not that it reaches the internet.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun isWifiEnable(): Boolean {
        val networkCapabilities = getNetworkCapabilities() ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
