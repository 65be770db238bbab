package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageInfo

/**
 * 安装接口
 */
interface PackageInstaller {
    /**
     * 安装资源包
     * @param packageInfo 资源包信息
     * @param isAssets 是否为 assets 下的资源
     */
    fun install(packageInfo: PackageInfo?, isAssets: Boolean): Boolean
}
