package com.heytap.store.platform.htrouter.launcher.business

import com.heytap.store.platform.htrouter.facade.Postcard

/**
 * Reads the same "origin_url" key that withOriginalUrl writes; null when it was never set.
 */
fun Postcard.getOriginalUrl(): String? {
    return bundle.getString("origin_url")
}

fun Postcard.withOriginalUrl(url: String): Postcard {
    return this.withString("origin_url", url)
}
