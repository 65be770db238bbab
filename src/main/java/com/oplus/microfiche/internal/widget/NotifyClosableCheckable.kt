/*
 * Adds a two-argument setChecked to Checkable; with notify false, CheckableButton changes state
 * without firing its listener.
 */
package com.oplus.microfiche.internal.widget

import android.widget.Checkable

/** A checkable whose state can be set without calling its check listener (for rebinding). */
interface NotifyClosableCheckable : Checkable {
    fun setChecked(checked: Boolean, notify: Boolean)
}
