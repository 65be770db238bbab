/*
 * Keeps up to 200 full image URLs in memory, keyed by the same URL with its query string removed.
 */
package com.oplus.community.common.ui.glide

import androidx.collection.LruCache

/**
 * A in-memory LRU cache for [glide url][com.bumptech.glide.load.model.GlideUrl].
 *
 * Entries are keyed by the URL without its request parameters and map to the full URL.
 *
 * @see OkHttpGlideUrlLoader
 * @see OrbitImageModelLoader
 */
object GlideUrlCache : LruCache<String, String>(200) {

    /**
     * Every entry counts as one, so the capacity of 200 is an entry count rather than a size in
     * characters.
     */
    override fun sizeOf(key: String, value: String): Int = 1

    /**
     * Strip the request parameters to build the key, then put the full URL into memory.
     */
    fun put(url: String) {
        var keyUrl = url
        // strip request arguments
        val indexOfRequestArgs = url.indexOf("?")
        // For "a/b.jpg?w=1" the key is "a/b.jpg"; a URL without '?' is its own key, and a later
        // URL with the same key replaces the earlier one.
        if (indexOfRequestArgs != -1) {
            keyUrl = keyUrl.substring(0, indexOfRequestArgs)
        }
        put(keyUrl, url)
    }
}
