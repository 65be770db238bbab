package com.heytap.httpdns.env

/** The HTTP-DNS server environment that a client is set up for. */
enum class ApiEnv {
    DEV, TEST, RELEASE
}

/**
 * DEV and TEST are debug environments; every other ApiEnv value counts as non-debug.
 */
fun ApiEnv.isDebug(): Boolean =
    when (this) {
        ApiEnv.DEV, ApiEnv.TEST -> true
        else -> false
    }

fun ApiEnv.isRelease(): Boolean =
    when (this) {
        ApiEnv.RELEASE -> true
        else -> false
    }
