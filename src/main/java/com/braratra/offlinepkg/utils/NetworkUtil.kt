/*
 * Checks connectivity through the deprecated activeNetworkInfo. A missing ConnectivityManager, no
 * active network, or a network that exists but isn't connected all give false.
 */
package com.braratra.offlinepkg.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** Whether the device has a connected network now. */
    @Suppress("DEPRECATION")
    fun isConnectNet(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
