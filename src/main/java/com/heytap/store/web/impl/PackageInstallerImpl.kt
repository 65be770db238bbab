/*
 * Unpacks a downloaded offline package into its work directory. install takes the zip from
 * packageInfo.localPath when that is set, and otherwise from FileUtils.getPackageZipPath. It
 * refuses to unzip when MemoryUtil reports memory unavailable, and otherwise returns
 * FileUtils.unzip's result. Each outcome is both reported through OfflinePackReportUtil and
 * logged.
 */
package com.heytap.store.web.impl

import android.content.Context
import android.text.TextUtils
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.iInterface.PackageInstaller
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import unnamed.MemoryUtil

class PackageInstallerImpl(var context: Context) : PackageInstaller {

    override fun install(packageInfo: PackageInfo?, isAssets: Boolean): Boolean {
        try {
            val zipPath = if (TextUtils.isEmpty(packageInfo?.localPath)) {
                FileUtils.getPackageZipPath(context, packageInfo)
            } else {
                packageInfo?.localPath ?: ""
            }
            // The memory check runs before unzipping, so a low-memory device gets an error report
            // and false without unzip ever being called.
            if (!MemoryUtil.memoryIsAvailable(context)) {
                OfflinePackReportUtil.offlineErrorStatus(
                    "install",
                    "内存不足解压失败 ${packageInfo?.filename}",
                    packageInfo
                )
                OfflinePkgLogUtils.d("内存不足解压失败 ${packageInfo?.filename}")
                return false
            }
            val result = FileUtils.unzip(
                zipPath,
                FileUtils.getPackageWorkPath(context, packageInfo)
            )
            OfflinePackReportUtil.offlineSuccessStatus("install","解压离线包成功 ${packageInfo?.filename}",packageInfo)
            OfflinePkgLogUtils.d("解压离线包成功 ${packageInfo?.filename}")
            return result
        } catch (e: Exception) {
            OfflinePackReportUtil.offlineErrorStatus("install","解压离线包异常 ${e.message}",packageInfo)
            OfflinePkgLogUtils.d("解压离线包异常 ${e.message}")
            return false
        }
    }
}
