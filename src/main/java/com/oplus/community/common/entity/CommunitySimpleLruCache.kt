/*
 * A LinkedHashMap in access order behind synchronized methods.
 */
package com.oplus.community.common.entity

/**
 * A small map that keeps the [maxSize] most recently used entries and drops the eldest.
 */
class CommunitySimpleLruCache<K, V>(private val maxSize: Int) {

    /**
     * accessOrder true moves an entry to the end on each get or put, so the head is always the
     * least recently used entry. After a put pushes size past maxSize, removeEldestEntry drops
     * that head; with maxSize 2, putting a third key evicts the key touched longest ago.
     */
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    /**
     * Even get is synchronized, because in access order it reorders the map.
     */
    @Synchronized
    fun get(key: K): V? = map[key]

    @Synchronized
    fun put(key: K, value: V): V? = map.put(key, value)

    @Synchronized
    fun remove(key: K): V? = map.remove(key)

    @Synchronized
    fun size(): Int = map.size
}
