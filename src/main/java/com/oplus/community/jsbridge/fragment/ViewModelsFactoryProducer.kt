/*
 * Chooses the view model factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package com.oplus.community.jsbridge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory?.let { return it }
        // A plain ViewModelStoreOwner without default factory support falls through to the
        // fragment's factory.
        return fragment.defaultViewModelProviderFactory
    }
}
