/*
 * Gives the creation extras for a view model scoped to the host activity; a non-null producer
 * result wins over the activity's default extras.
 */
package com.oplus.community.threads.details.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Used when there is no producer or it yields null; requireActivity throws before the
        // fragment is attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
