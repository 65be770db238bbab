/*
 * Wraps an ILazyLoad so its data loads only once, while the before and after hooks run on every
 * lazyLoad call.
 */
package com.heytap.store.base.core.lazy

/**
 * 懒加载Helper辅助类
 */
class LazyHelper(var load: ILazyLoad) {

    /**
     * 是否加载标志
     */
    var isLoad: Boolean = false

    /**
     * 执行懒加载
     */
    fun lazyLoad() {
        load.lazyLoadBefore()
        if (!isLoad) {
            isLoad = true
            load.lazyLoadData()
        }
        load.lazyLoadAfter()
    }
}
