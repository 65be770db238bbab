/*
 * Creates one implementation per companion lazily, under a lock, and hands out that
 * implementation's proxy.
 */
package io.http.use.service

import kotlin.LazyThreadSafetyMode

/**
 * description: 抽象接口实现类 伴生类
 */
abstract class ApiServiceImplCompanion<out S : Any, out I : AbstractApiServiceImpl<@UnsafeVariance S>> {
    protected abstract fun createApiServiceImpl(): I
    private val SINGLETON_INSTANCE: I by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createApiServiceImpl()
    }

    /**
     * Throws if the implementation never set its proxy.
     */
    fun get(): S = SINGLETON_INSTANCE.apiProxy!!
}
