/*
 * Declares a typed cache facade that hands out memory, database, preferences and HTTP loaders,
 * with companion factories delegating to UnionCacheImpl.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService

interface HeyUnionCache<T> {
    fun memory(): MemCacheLoader<T>

    /**
     * The database, preferences and HTTP factories take a caller-supplied lambda that produces the
     * item list; the returned loader decides when it runs.
     */
    fun database(queryAction: () -> List<T>): DatabaseCacheLoader<T>

    fun preferences(queryAction: () -> List<T>): PreferencesDataLoader<T>

    fun http(requestAction: () -> List<T>): RequestDataLoader<T>

    companion object {
        /**
         * 创建union对象,使用默认的线程池
         */
        fun <T> instance(): HeyUnionCache<T> {
            return UnionCacheImpl.instance()
        }

        /**
         * 创建union对象,使用参数指定的线程池
         * @param executor 线程池
         */
        fun <T> instance(executor: ExecutorService): HeyUnionCache<T> {
            return UnionCacheImpl.instance(executor)
        }
    }
}
