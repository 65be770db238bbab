/*
 * Enums and a callback type for network status, plus a mapping from NetworkCapabilities to
 * NetworkType.
 */
package com.oplus.community.common.utils

import android.net.NetworkCapabilities

/** Kind of the default network; [type] is the name sent to web pages ("nt"). */
enum class NetworkType(val type: String) {
    NONE("none"),
    WIFI("wifi"),
    CELLULAR("cellular"),
    OTHER("other"),
}

/** Whether the default network is usable. */
enum class NetworkState {
    AVAILABLE,
    LOST,
}

fun interface NetworkChangedCallback {
    fun onNetworkChanged(state: NetworkState)
}

/**
 * The checks run in order, so a network with both Wi-Fi and cellular transports is WIFI, and one
 * with neither but with internet capability, such as Ethernet, is OTHER.
 */
fun getNetworkType(capabilities: NetworkCapabilities): NetworkType = when {
    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkType.OTHER
    else -> NetworkType.NONE
}
