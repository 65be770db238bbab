/*
 * Exception with an optional message; @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package com.oplus.community.common.net.error

class UnauthorizedException @JvmOverloads constructor(msg: String? = null) : Exception(msg)
