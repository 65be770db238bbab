/*
 * Top-level helpers that close every tracked activity and open the app's market page, falling back
 * to a web URL taken from the version response.
 */
package com.heytap.usercenter.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.Apps
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.base.core.bean.VersionResponse

/**
 * App related utils
 *
 */
fun exitApp() {
    // Hands all tracked activities to Apps.exitApp, along with a scheduler that runs each task
    // after the requested delay via postDelayed.
    Apps.exitApp(ActivityHelper.allActivity()) { duration, task ->
        postDelayed(duration, task)
    }
}

fun navigateToMarket(context: Context, versionInfo: VersionResponse) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${versionInfo.packageName}")
            )
        )
        return
    } catch (anfe: ActivityNotFoundException) {
        try {
            // Reached only when no activity handles the market URI; a null appUrl means nothing is
            // opened, and a second failure is logged rather than thrown.
            versionInfo.appUrl?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                context.startActivity(intent)
            }
        } catch (anfe2: ActivityNotFoundException) {
            anfe2.printStackTrace()
            LogUtils.e("navigateToMarket: no market app installed", anfe2.message ?: "")
        }
        return
    }
}

/**
 * Behaves exactly like navigateToMarket, to which it delegates.
 */
fun startGooglePlayStore(context: Context, versionInfo: VersionResponse) {
    navigateToMarket(context, versionInfo)
}
