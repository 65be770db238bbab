/*
 * Builds a new OkHttpClient on each call, with a 6-second connect timeout and 10-second read and
 * write timeouts.
 */
package com.heytap.store.platform.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

private const val DEFAULT_TIME_OUT = 6

private const val DEFAULT_READ_TIME_OUT = 10L

/**
 * default client
 */
fun createDefaultClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS) // time out
        .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS) // time out
        .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)  // time out
    return builder.build()
}
