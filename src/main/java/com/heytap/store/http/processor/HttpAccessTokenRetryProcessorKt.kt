/*
 * Default retry limits for token refresh, with the interval in milliseconds.
 */
@file:JvmName("HttpAccessTokenRetryProcessorKt")

package com.heytap.store.http.processor

internal const val MAX_RETRY_WHEN_NUM = 10
internal const val MAX_RETRY_WHEN_INTERVAL = 1000L
