/*
 * Mutable, per-instance sets of file extensions that decide whether a web resource may be answered
 * from the cache. Matching ignores case.
 */
package com.oplus.community.webview.cache.config

/**
 * File extensions that the web cache may answer from disk; media files are never answered.
 */
class CacheExtensionConfig {
    private val cacheable = hashSetOf(
        "html", "htm", "js", "css", "ico", "png", "jpg", "jpeg", "gif", "bmp", "webp", "svg",
        "ttf", "otf", "woff", "woff2", "eot", "xml", "txt", "swf",
    )
    private val media = hashSetOf("mp4", "mp3", "ogg", "avi", "wmv", "flv", "rmvb", "3gp", "m3u8", "wav", "aac")

    /**
     * Returns this so calls can be chained; extensions are stored in lower case, so "PNG" and
     * "png" are one entry.
     */
    fun addExtension(extension: String): CacheExtensionConfig {
        cacheable.add(extension.lowercase())
        return this
    }

    fun removeExtension(extension: String): CacheExtensionConfig {
        cacheable.remove(extension.lowercase())
        return this
    }

    /**
     * A null extension is neither media nor cacheable. isMedia doesn't look at the cacheable set,
     * so an extension added to it can be both.
     */
    fun isMedia(extension: String?): Boolean = extension != null && extension.lowercase() in media

    fun canCache(extension: String?): Boolean = extension != null && extension.lowercase() in cacheable
}
