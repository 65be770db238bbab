/*
 * Wraps a no-argument callback as a Parcelable so it can be run later with doAction.
 */
package com.oplus.community.common.listener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Action(private val action: () -> Unit) : Parcelable {
    fun doAction() = action()
}
