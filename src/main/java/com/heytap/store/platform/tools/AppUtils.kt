/*
 * Makes the same check against the running Application; a null or empty name answers false without
 * asking the package manager.
 */
package com.heytap.store.platform.tools

import android.content.pm.PackageManager

object AppUtils {
    fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            ContextGetterUtils.getApp().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
