/*
 * Builds a new GET request on each call and sets every entry of
 * RequestCommonHeaderUtils.commonParams as a header; header() replaces an earlier value with the
 * same name instead of adding a second one.
 */
package com.heytap.store.web.utils

import okhttp3.Request

/**
 * GET requests of the offline-package engine, with the engine's common device and app headers.
 */
class RequestHeaderHelper {
    fun getCommonHeader(url: String): Request {
        val builder = Request.Builder().url(url).get()
        RequestCommonHeaderUtils.commonParams.forEach { (name, value) -> builder.header(name, value) }
        return builder.build()
    }
}
