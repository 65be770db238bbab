/*
 * A helper that walks a throwable's chain of causes.
 */
package com.oplus.community.common.net.util

object ExceptionUtils {

    /** The innermost cause of [throwable], or the throwable itself when it has none. */
    fun getRootCause(throwable: Throwable?): Throwable? {
        var root = throwable
        // The identity check stops on a throwable whose cause is itself; a null input returns
        // null.
        while (root?.cause != null && root.cause !== root) {
            root = root.cause
        }
        return root
    }
}
