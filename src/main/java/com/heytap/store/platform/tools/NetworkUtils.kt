/*
 * All three names give one answer, taken from ConnectivityManager's deprecated activeNetworkInfo;
 * a null context or a missing manager answers false.
 */
package com.heytap.store.platform.tools

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network the info is null, which never equals true, so the result is
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    fun isAvailable(context: Context?): Boolean = isNetworkConnected(context)
}
