/*
 * One shared instance for all uses; errorCode is never read.
 */
package com.oplus.microfiche.internal.util

/**
 * No-op callback; the Int argument is ignored and nothing happens.
 */
object AddListenerDefaultOnError : (Int) -> Unit {
    override fun invoke(errorCode: Int) = Unit
}
