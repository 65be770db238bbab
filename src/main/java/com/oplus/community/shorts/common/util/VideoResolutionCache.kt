/*
 * Caches the largest decoder resolution per MIME type behind one lock. A null value is kept as a
 * real entry, so contains can tell a cached failed query from a miss.
 */
package com.oplus.community.shorts.common.util

internal object VideoResolutionCache {
    private val cache = mutableMapOf<String, Pair<Int, Int>?>()
    private val lock = Any()

    fun contains(mimeType: String): Boolean = synchronized(lock) {
        cache.containsKey(mimeType)
    }

    fun get(mimeType: String): Pair<Int, Int>? = synchronized(lock) {
        cache[mimeType]
    }

    fun put(mimeType: String, resolution: Pair<Int, Int>?) = synchronized(lock) {
        cache[mimeType] = resolution
    }
}
