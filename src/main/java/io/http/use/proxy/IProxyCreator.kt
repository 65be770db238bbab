/*
 * Pairs a target instance with a factory that builds a proxy for it.
 */
package io.http.use.proxy

/**
 * description: 代理创建者
 *
 */
interface IProxyCreator<out T : Any> {
    fun createProxy(): T?
    var target: @UnsafeVariance T
}
