/*
 * Wraps an owner-producing function, passing every call straight to ownerProducer without caching
 * its result.
 */
package com.oplus.community.threads.details.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
