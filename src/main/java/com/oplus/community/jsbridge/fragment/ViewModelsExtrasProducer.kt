/*
 * Supplies CreationExtras for a view model lookup, trying the caller's producer first, then the
 * owner's default extras, then an empty set.
 */
package com.oplus.community.jsbridge.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) return extras
        // The lazy owner is resolved only when no explicit extras were produced.
        val owner = ownerDelegate.value
        extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        if (extras != null) return extras
        // Reached when the owner lacks HasDefaultViewModelProviderFactory.
        return CreationExtras.Empty
    }
}
