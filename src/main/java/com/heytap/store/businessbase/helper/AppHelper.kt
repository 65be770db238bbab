package com.heytap.store.businessbase.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.store.base.core.util.Apps
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.LogUtils

/**
 * 退出整个app，包括启动页面
 */
fun exitApp() {
    // Passes every tracked activity to Apps.exitApp, and supplies postDelayed to run any delayed
    // step it schedules.
    Apps.exitApp(ActivityHelper.allActivity()){ delay, function ->
        postDelayed(delay, function)
    }
}

/**
 * 跳转到googleplay store 下载活看到详情 没有google play store 跳转到浏览器中appUrl地址打开
 */
fun navigateToMarket(
    context: Context,
    versionInfo: VersionResponse,
    callBack: ((url: String) -> Unit)?
) {
    try {
        val url = "market://details?id=" + versionInfo.packageName
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
        callBack?.invoke(url)
    } catch (e: ActivityNotFoundException) {
        // if there is no market or browser to view url,log error
        try {
            // A null appUrl opens nothing and skips callBack.
            versionInfo.appUrl?.let {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it)
                    )
                )
                callBack?.invoke(it)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            LogUtils.e(
                "navigateToMarket: no market app installed",
                e.message ?: ""
            )
        }
    }
}

/**
 * 跳转到应用市场，同 navigateToMarket
 */
fun startGooglePlayStore(
    context: Context,
    versionInfo: VersionResponse,
    callBack: ((url: String) -> Unit)?
) {
    navigateToMarket(context, versionInfo, callBack)
}
