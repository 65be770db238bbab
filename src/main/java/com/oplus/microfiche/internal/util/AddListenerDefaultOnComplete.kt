/*
 * Being an object, every reference shares one instance of this do-nothing function.
 */
package com.oplus.microfiche.internal.util

/**
 * No-op callback; invoking it has no effect and returns Unit.
 */
object AddListenerDefaultOnComplete : () -> Unit {
    override fun invoke() = Unit
}
