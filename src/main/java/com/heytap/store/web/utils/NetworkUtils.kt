/*
 * Reads the capabilities of the active network and names the first matching transport, checked in
 * the order WIFI, MOBILE, ETHERNET, otherwise OTHER. A missing connectivity service, no active
 * network or no capabilities all give NONE. Reading the active network needs the
 * ACCESS_NETWORK_STATE permission.
 */
package com.heytap.store.web.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The kind of network the device is on, for the offline-package reports.
 */
object NetworkUtils {
    fun getNetworkName(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
