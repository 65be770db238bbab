/*
 * A failure type that carries an integer code next to its message, with a cause that can be
 * attached in a chain.
 */
package com.oplus.community.common.net.error

/**
 * Base of the network stack's failures: a code (an ErrorCode, an HTTP status or the server's code)
 * and a message.
 */
open class CommunityException(val code: Int, message: String?) : Exception(message) {

    /** Sets the cause and returns this exception, so it can be thrown or passed on in one go. */
    fun setCause(cause: Throwable?): CommunityException {
        // initCause can be called only once per throwable; a second call throws
        // IllegalStateException.
        initCause(cause)
        return this
    }
}
