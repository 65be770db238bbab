/*
 * Wraps the fragment's isLoggedIn check as a zero-argument function; invoke casts the stored
 * receiver to ThreadsDetailsFragment and fails for any other receiver.
 */
package com.oplus.community.threads.details.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ThreadsDetailsFragment.isLoggedIn]. */
internal class LoggedInCheck(receiver: Any?) : FunctionReferenceImpl(0, receiver, ThreadsDetailsFragment::class.java, "isLoggedIn", "isLoggedIn()Z", 0), Function0<Any?> {
    override fun invoke(): Boolean {
        return (receiver as ThreadsDetailsFragment).isLoggedIn()
    }
}
