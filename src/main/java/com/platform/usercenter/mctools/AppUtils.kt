/*
 * Helpers that query the PackageManager of the McBaseApp context.
 */
package com.platform.usercenter.mctools

import android.content.pm.PackageManager

object AppUtils {

    /**
     * 检查应用是否安装
     * @param pkgName 应用包名
     * @return 是否安装
     */
    fun isAppInstalled(pkgName: String?): Boolean {
        if (pkgName.isNullOrBlank()) return false

        val packageManager = McBaseApp.getContext().packageManager
        return try {
            val info = packageManager.getApplicationInfo(pkgName, 0)
            info.enabled // 不仅检查是否安装，还检查是否被禁用
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
