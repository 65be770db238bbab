/*
 * Lets a screen expose one observable "original" flag, with a Boolean property that reads and
 * writes through it so bound views see changes.
 */
package com.oplus.microfiche.ui.selection

import androidx.databinding.ObservableBoolean

interface OriginalImageSupport {

    val originalChecked: ObservableBoolean

    var isOriginalChecked: Boolean
        get() = originalChecked.get()
        set(checked) {
            originalChecked.set(checked)
        }
}
