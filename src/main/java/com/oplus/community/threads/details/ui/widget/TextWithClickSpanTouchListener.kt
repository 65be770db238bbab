/*
 * Forwards taps on ClickableSpan regions of a TextView to the span itself. On a down or up event
 * it maps the touch point to a character offset in the text layout. When a span lies there, the
 * listener consumes the event and, on up, calls the first span's onClick. On every up event it
 * also calls performClick on the view, whether or not a span was hit.
 */
package com.oplus.community.threads.details.ui.widget

import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TextWithClickSpanTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The cast throws if the listener is attached to anything other than a TextView.
        val widget = v as TextView
        val text = widget.text
        // Wrapping the text in a Spannable lets getSpans run on plain text too, which simply
        // yields no spans.
        val stext: Spanned = Spannable.Factory.getInstance().newSpannable(text)
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            widget.performClick()
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y.toInt()

            // Removing the padding and adding the scroll converts view coordinates into layout
            // coordinates.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            if (layout != null) {
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val link =
                    stext.getSpans(off, off, ClickableSpan::class.java)

                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        // When spans overlap at this offset, only the first one is clicked.
                        link[0].onClick(widget)
                    }
                    // Returning true on both down and up keeps the TextView's own touch handling
                    // from running for a tap on a span.
                    return true
                }
            }
        }

        return false
    }
}
