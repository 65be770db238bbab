package com.heytap.store.web.iInterface

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PageConfig

/**
 * 资源管理器接口
 */
interface ResourceManager {
    /**
     * 获取离线包设置的页面路由
     * @param uri 页面路径
     */
    fun isPagesInLists(uri: Uri?): Boolean

    /**
     * 设置路由列表
     * @param pages 页面路径
     */
    fun setPages(pages: List<PageConfig>?)

    /**
     * 预拉取资源
     * @param url 页面地址
     */
    fun preloadingResource(context: Context, isLoading: Boolean, url: String)

    /**
     * 获取图片资源
     * @param webResourceRequest 资源请求
     * @return 返回资源响应
     */
    fun getImageResource(webResourceRequest: WebResourceRequest): WebResourceResponse?

    /**
     * 获取资源
     * @param webResourceRequest 资源请求
     * @return 返回资源响应
     */
    fun getResource(webResourceRequest: WebResourceRequest): WebResourceResponse?

    /**
     * 更新资源
     * @param packageInfo 资源包信息
     * @return 返回是否更新成功
     */
    fun updateResource(packageInfo: PackageInfo?): Boolean

    /**
     * 动态下发后判断页面是否需要接管
     * @param url 页面路径
     * @return 返回是否接管
     */
    fun isGreyModel(url: String):Boolean
}
