/*
 * Exposes the fragment's showLoading as a one-argument function so it can serve as a callback;
 * invoke casts the stored receiver to ThreadsDetailsFragment and forwards the flag.
 */
package com.oplus.community.threads.details.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ThreadsDetailsFragment.showLoading]. */
internal class ShowLoadingReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, ThreadsDetailsFragment::class.java, "showLoading", "showLoading(Z)V", 0), Function1<Boolean, Any?> {
    override fun invoke(isLoading: Boolean) {
        (receiver as ThreadsDetailsFragment).showLoading(isLoading)
    }
}
