package com.oplus.microfiche.internal.util

/**
 * No-op callback; the Int argument is ignored and nothing happens.
 */
object AddListenerIntCallback2 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
