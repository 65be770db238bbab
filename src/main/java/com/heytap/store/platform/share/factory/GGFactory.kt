/*
 * Channels register one object of each class; getMethod finds it only by that exact class, casts
 * it unchecked to T, and throws IllegalStateException when nothing is registered for it.
 */
package com.heytap.store.platform.share.factory

import java.util.concurrent.ConcurrentHashMap

/** Holds one registered method object per class (FacebookShareMethod, TwitterShareMethod...), found again by its class. */
object GGFactory {

    private val methods = ConcurrentHashMap<Class<*>, Any>()

    fun registerMethod(method: Any) {
        // Keyed by runtime class, so registering a second object of the same class replaces the
        // first.
        methods[method.javaClass] = method
    }

    /** Throws when no method of [clazz] was registered: the channels register theirs before the first share. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getMethod(clazz: Class<T>): T =
        methods[clazz] as T? ?: throw IllegalStateException("${clazz.simpleName} is not registered")
}
