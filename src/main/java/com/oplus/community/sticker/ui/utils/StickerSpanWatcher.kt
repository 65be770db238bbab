/*
 * Handles span events on one editor's text. A StickerImageSpan that is added or changed is
 * attached to the editor so it can draw. One that is removed has its animated drawable stopped.
 * Spans of any other type are ignored.
 */
package com.oplus.community.sticker.ui.utils

import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.text.SpanWatcher
import android.text.Spannable
import android.widget.EditText
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.oplus.richtext.core.spans.StickerImageSpan

/**
 * Listen for sticker spans, to attach them to the editor and to stop their animation if a span is removed.
 */
internal class StickerSpanWatcher(private val editText: EditText): SpanWatcher {

    private fun release(what: Any?) {
        try {
            // Non-sticker spans return at once. The catch swallows any failure, so stopping an
            // animation never breaks the edit that removed the span.
            val span = what as? StickerImageSpan ?: return
            (span.stickerDrawable?.drawable)?.let { drawable ->
                (drawable as? GifDrawable)?.stop()
                // AnimatedImageDrawable exists from API 28. This check needs a level above P, so
                // on P only a GifDrawable is stopped.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    (drawable as? AnimatedImageDrawable)?.apply {
                        stop()
                        // Clears the callbacks after stopping, so no callback set on the drawable
                        // fires once its span has left the text.
                        clearAnimationCallbacks()
                    }
                }
            }
        } catch (e: Exception) {
            // no op
        }

    }

    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
        ((what as? StickerImageSpan)?.attachToView(editText))
    }

    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
        release(what)
    }

    override fun onSpanChanged(
        text: Spannable?,
        what: Any?,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        ((what as? StickerImageSpan)?.attachToView(editText))
    }

}
