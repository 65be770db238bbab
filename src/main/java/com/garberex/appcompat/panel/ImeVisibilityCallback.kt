/*
 * Module-internal single-method callback told whether visibility will become shown (true) or
 * hidden.
 */
package com.garberex.appcompat.panel

internal fun interface ImeVisibilityCallback {
    fun onVisibilityChanged(willShow: Boolean)
}
