/*
 * Returns the final element of getSpans over the whole text, or null when no span of that type
 * exists.
 */
package com.oplus.community.common.ui.widget.style

import android.text.Spanned

/**
 * The marker span of [kind] that was set last (the opening tag still waiting for its end), or null.
 */
internal fun <T> getLast(text: Spanned, kind: Class<T>): T? {
    val spans = text.getSpans(0, text.length, kind)
    return spans.lastOrNull()
}
