package com.heytap.store.base.core.lazy

/**
 *
 * 可用于Fragment的懒加载
 */
interface ILazyLoad {

    /**
     * 在[lazyLoadData]执行前调用
     */
    fun lazyLoadBefore() {}

    /**
     * 数据的加载
     */
    fun lazyLoadData()

    /**
     * 在[lazyLoadData]执行完成后调用
     */
    fun lazyLoadAfter() {}
}
