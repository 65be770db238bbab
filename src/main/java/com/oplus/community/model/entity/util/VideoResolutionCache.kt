/*
 * Stores the largest decode size per MIME type behind one lock. Null values are stored too, so
 * contains can tell apart "scanned, none found" from "not scanned yet".
 */
package com.oplus.community.model.entity.util

/**
 * 视频解码能力缓存，按 MIME 类型存储最大分辨率 Pair(width, height)。
 *
 * 避免重复遍历系统编解码器列表。
 */
internal object VideoResolutionCache {
    private val cache = mutableMapOf<String, Pair<Int, Int>?>()

    private val lock = Any()

    fun contains(mimeType: String): Boolean = synchronized(lock) { cache.containsKey(mimeType) }

    fun get(mimeType: String): Pair<Int, Int>? = synchronized(lock) { cache[mimeType] }

    fun put(mimeType: String, resolution: Pair<Int, Int>?) {
        synchronized(lock) {
            cache[mimeType] = resolution
        }
    }
}
