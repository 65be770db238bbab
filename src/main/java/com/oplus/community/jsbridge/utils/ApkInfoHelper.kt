/*
 * Builds and caches a user-agent suffix made of a leading space, the app name, a region tag picked
 * from Config flags and the app's version code, joined by slashes.
 */
package com.oplus.community.jsbridge.utils

import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.utils.versionCode
import com.oplus.community.logger.LogUtils

object ApkInfoHelper {
    private var appFormatVersion = ""

    fun getAppFormatVersion(): String {
        // A blank cache, such as one left when an exception struck right after the leading space,
        // is rebuilt on the next call.
        if (appFormatVersion.isNotBlank()) {
            return appFormatVersion
        }
        val builder = StringBuilder()
        try {
            // The first true flag wins; if none match, the tag is empty and the result holds two
            // adjacent slashes.
            val region = when {
                Config.isDomesticApp() -> "DOM"
                Config.isExportApp() -> "EXP"
                Config.isOExportApp() -> "OEXP"
                Config.isOIndiaApp() -> "OINDIA"
                else -> ""
            }
            builder.apply {
                append(" ")
                append(Config.appName)
                append("/")
                append(region)
                append("/")
                append(BaseApp.instance.realApplication.versionCode)
            }
        } catch (e: Exception) {
            // Whatever was appended before the failure is still cached below.
            LogUtils.e("err", "catch exception = ${e.message}")
        }
        appFormatVersion = builder.toString()
        return appFormatVersion
    }
}
