/*
 * Builds, from a SelectionSpec, the selection rule that the picker's tracker asks before changing
 * any key.
 */
package com.oplus.microfiche.util

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.ui.selection.SelectionTracker

object Utils {

    /**
     * Any key may change state; more than one key may be selected only when the spec allows more than one media.
     */
    fun <K> createSelectionPredicate(selectionSpec: SelectionSpec): SelectionTracker.SelectionPredicate<K> =
        object : SelectionTracker.SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean): Boolean = true

            // With maxMediaCount 1 this is false, and MediaSelectionTracker.select then clears the
            // earlier pick before adding the new one.
            override fun canSelectMultiple(): Boolean = selectionSpec.maxMediaCount > 1
        }
}
