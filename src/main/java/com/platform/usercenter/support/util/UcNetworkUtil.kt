/*
 * Reports whether the active network runs over Wi-Fi or cellular. Both checks go to
 * UcNetworkUtilApi23. It also holds, created lazily, the ConnectivityManager those helpers read.
 */
package com.platform.usercenter.support.util

import android.content.Context
import android.net.ConnectivityManager
import com.platform.usercenter.mctools.McBaseApp

/**
 * 网络工具
 */
object UcNetworkUtil {

    @JvmStatic
    fun isOpenNet(): Boolean {
        return isWifiEnable() || isCellularEnable()
    }

    /**
     * Gives the same result as isOpenNet; nothing beyond the active transport type is checked.
     */
    @JvmStatic
    fun isConnectNet(): Boolean {
        return isOpenNet()
    }

    @JvmStatic
    fun isWifiEnable(): Boolean {
        return UcNetworkUtilApi23.isWifiEnable()
    }

    @JvmStatic
    fun isCellularEnable(): Boolean {
        return UcNetworkUtilApi23.isCellularEnable()
    }

    /**
     * Created on first access from the application context, so no activity is held.
     */
    val connectivityManager: ConnectivityManager by lazy {
        McBaseApp.getContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
