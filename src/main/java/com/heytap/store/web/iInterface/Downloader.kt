package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.listener.DownloadCallback

/**
 * 下载接口
 */
interface Downloader {
    /**
     * 开始下载
     * @param packageInfo 资源包信息
     */
    fun download(packageInfo: PackageInfo?,callback: DownloadCallback?)
}
