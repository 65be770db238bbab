/*
 * Keeps one shared DataPreLoader per type key and creates it on first request. getDataPreLoader is
 * synchronized, so concurrent callers asking for the same type receive the same instance.
 */
package com.heytap.store.base.core.loader

/**
 *
 * 预加载数据管理者
 */
object PreloadDataManager {

    /**
     * 首页数据的预加载
     */
    const val HOME_DATA = 0x0000

    /**
     * 分类页数据的预加载
     */
    const val CATEGORY_DATA = 0x0001

    /**
     * 账户页面数据的预加载
     */
    const val ACCOUNT_LAYOUT_DATA = 0x0002

    /**
     * 已登录账号的账号详情数据的预加载
     */
    const val ACCOUNT_INFO_DATA = 0x0003

    /**
     * 集合
     */
    private val mHashMap: HashMap<Int, DataPreLoader> = HashMap()

    /**
     * 获取预加载数据管理
     *
     * @param type 数据类型
     */
    @Synchronized
    fun getDataPreLoader(type: Int): DataPreLoader {
        return mHashMap[type] ?: DataPreLoader(type).apply {
            mHashMap[type] = this
        }
    }
}
