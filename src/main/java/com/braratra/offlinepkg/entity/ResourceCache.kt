/*
 * Plain mutable holder; every field, including the response headers, stays null until set.
 */
package com.braratra.offlinepkg.entity

/**
 * A file of an installed package that answers one URL.
 */
class ResourceCache {
    var pkgId: Int? = null
    var path: String? = null
    var type: String? = null
    var md5: String? = null
    var headers: Map<String, String>? = null
}
