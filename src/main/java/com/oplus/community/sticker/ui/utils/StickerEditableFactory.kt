package com.oplus.community.sticker.ui.utils

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * The [Editable.Factory] for the specific editor to set [spans] to ensure
 * [android.text.SpanWatcher.onSpanRemoved] is called when a span is
 * removed from the editable.
 */
internal class StickerEditableFactory(
    private vararg val spans: NoCopySpan
) : Editable.Factory() {
    /**
     * Spanning 0 to the source length with INCLUSIVE_INCLUSIVE lets the watcher spans grow with
     * text typed at either end.
     */
    override fun newEditable(source: CharSequence?): Editable {
        return SpannableStringBuilder(source).apply {
            // A null source gives an empty builder, so the spans are set over 0..0.
            spans.forEach { setSpan(it, 0, source?.length ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        }
    }
}
