/*
 * Pauses or resumes layout on a ViewGroup on every API level. On Q and later it calls
 * suppressLayout directly. On older versions it tries the same method and, after the first
 * NoSuchMethodError, sets a file-level flag so later calls do nothing.
 */
package com.oplus.community.common.ui.inputmethod

import android.annotation.SuppressLint
import android.os.Build
import android.view.ViewGroup

private var tryHiddenSuppressLayout = true

@SuppressLint("NewApi")
private fun hiddenSuppressLayout(group: ViewGroup, suppress: Boolean) {
    if (tryHiddenSuppressLayout) {
        try {
            group.suppressLayout(suppress)
        } catch (_: NoSuchMethodError) {
            tryHiddenSuppressLayout = false
        }
    }
}

fun ViewGroup.suppressLayoutCompat(suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        suppressLayout(suppress)
    } else {
        hiddenSuppressLayout(this, suppress)
    }
}
