/*
 * getPackageInfo throws NameNotFoundException for a package that isn't there, and only that
 * exception turns into false.
 */
package com.heytap.store.platform.share.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {

    /** Whether the app [packageName] (a share target's client) is installed. */
    fun checkPackage(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
