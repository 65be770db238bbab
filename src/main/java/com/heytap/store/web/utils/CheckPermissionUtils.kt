package com.heytap.store.web.utils

import android.Manifest
import com.blankj.utilcode.util.PermissionUtils

/**
 *
 * Description: 检测应用权限
 *
 */

object CheckPermissionUtils {


    /**
     * 检测应用是否拥有外部存储读写权限
     */
    fun checkSelfExternalStoragePermission() = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * 申请权限列表
     */
    fun getExternalStorageList() = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)
}
