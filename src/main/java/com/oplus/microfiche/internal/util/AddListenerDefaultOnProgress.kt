/*
 * One shared instance; currentPosition is never read, so any value works.
 */
package com.oplus.microfiche.internal.util

/**
 * No-op callback; the Int argument is ignored and nothing happens.
 */
object AddListenerDefaultOnProgress : (Int) -> Unit {
    override fun invoke(currentPosition: Int) = Unit
}
