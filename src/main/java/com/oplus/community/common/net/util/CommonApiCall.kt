/*
 * Wraps a suspending API call so that a thrown exception turns into an error Response instead of
 * propagating.
 */
package com.oplus.community.common.net.util

import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.CommonApiException

/**
 * Runs one community API call; a failure on the way (network, timeout, parsing) comes back as a
 * Response with the code and message of [CommonApiException.build], so callers check one code.
 */
suspend fun <T> commonApiDefaultCall(call: suspend () -> Response<T>): Response<T> =
    try {
        call()
    } catch (e: Exception) {
        // Only Exception subclasses are caught; an Error still propagates to the caller.
        CommonApiException.build(e).toResponseException()
    }
