/*
 * Text view that delivers clicks to ClickableSpans itself and runs a long-press timer alongside.
 * onTouchEvent maps each touch to a character offset with getTouchedIndex and looks up a span
 * there with getClickableSpan. It remembers the span found on ACTION_DOWN, and that span decides
 * whether the gesture is handled here or by TextView. A long press fired by the timer suppresses
 * the click on ACTION_UP, and cleanupOnTouchUp resets all per-gesture state.
 */
package com.oplus.community.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView

/**
 *  This view should be used in place of a TextView if there the need
 *  to set text sections in it that are clickable. @see `ClickableSpan`
 *
 * A span is clicked on touch up unless a long press was registered while it was pressed.
 */
open class ClickableSpanTextView : AppCompatTextView {

    /**
     * Posted on ACTION_DOWN over a span; removed on up, cancel, or a move onto a different span.
     */
    private var ongoingLongPressTimer: LongPressTimer? = null
    private var wasLongPressRegistered = false
    /**
     * Guards the timer callback so that only a still-pressed gesture registers a long press.
     */
    private var onPress = false
    private var clickableSpanUnderTouchOnActionDown: ClickableSpan? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun cleanupOnTouchUp() {
        onPress = false
        wasLongPressRegistered = false
        clickableSpanUnderTouchOnActionDown = null
        removeLongPressCallback()
    }

    private fun getClickableSpan(text: Spanned?, event: MotionEvent): ClickableSpan? {
        val offset = getTouchedIndex(event)
        if (offset < 0) {
            return null
        }
        if (text == null) {
            return null
        }
        // The range ends at offset+1 capped at length-1; when several spans are found, the first
        // one returned is used.
        val spans = text.getSpans(
            offset,
            (offset + 1).coerceAtMost(text.length - 1),
            ClickableSpan::class.java
        )
        return if (spans.isNullOrEmpty()) {
            null
        } else {
            spans[0]
        }
    }

    private fun getTouchedIndex(event: MotionEvent): Int {
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= totalPaddingLeft
        y -= totalPaddingTop
        x += scrollX
        y += scrollY
        // Touch coordinates are shifted into layout space by removing padding and adding scroll,
        // then mapped to a line.
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line) || y < layout.getLineTop(
                line
            ) || y > layout.getLineBottom(line)
        ) {
            // If we've touched in the left or right margin, outside of the text, ignore.
            return -1
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // Example: a 50-char text with 10 chars ellipsized on this line rejects offsets above 40.
        if (offset > text.length - layout.getEllipsisCount(line)) {
            // If we've touched an dot portion of the ellipsis, ignore.
            return -1
        }
        // getOffsetForHorizontal returns the nearest boundary. With characters starting at 10 and
        // 20, a touch at x=16 returns 2, and since 20>16 it becomes 1, the character under the
        // finger.
        return if (layout.getPrimaryHorizontal(offset) > x) offset - 1 else offset
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = text
        val spanned = if (text is Spanned) text else null
        if (spanned == null) {
            return super.onTouchEvent(event)
        } else {
            val touchedSpan = getClickableSpan(spanned, event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN sets the remembered span, so a gesture that starts off a span
                // goes to TextView throughout, even if it moves onto one.
                clickableSpanUnderTouchOnActionDown = touchedSpan
            }
            val eatsTouchEvent = clickableSpanUnderTouchOnActionDown != null
            if (!eatsTouchEvent) {
                return super.onTouchEvent(event)
            } else {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onPress = true
                        if (eatsTouchEvent) {
                            startTimerForRegisteringLongClick(object :
                                LongPressTimer.OnTimerReachedListener {
                                override fun onTimerReached() {
                                    if (onPress) {
                                        wasLongPressRegistered = true
                                        performLongClick()
                                    }
                                }
                            })
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Identity comparison: leaving the pressed span cancels the long press,
                        // but the gesture is still consumed, and lifting off that span gives no
                        // click.
                        val notSameSpanAsStartPressed =
                            touchedSpan !== clickableSpanUnderTouchOnActionDown
                        if (notSameSpanAsStartPressed) {
                            removeLongPressCallback()
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        cleanupOnTouchUp()
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        // A click needs no registered long press and the finger lifted over the
                        // same span it went down on.
                        if (!wasLongPressRegistered && eatsTouchEvent && touchedSpan === clickableSpanUnderTouchOnActionDown) {
                            touchedSpan?.onClick(this)
                        }
                        cleanupOnTouchUp()
                    }

                    else -> return false
                }

                return eatsTouchEvent
            }
        }
    }

    protected fun removeLongPressCallback() {
        if (ongoingLongPressTimer != null) {
            removeCallbacks(ongoingLongPressTimer)
            ongoingLongPressTimer = null
        }
    }

    protected fun startTimerForRegisteringLongClick(listener: LongPressTimer.OnTimerReachedListener?) {
        // A zero timeout from ViewConfiguration is replaced with 3 ms before posting.
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
            .toLong().let { if (it == 0L) 3L else it }
        ongoingLongPressTimer = LongPressTimer()
        ongoingLongPressTimer?.setOnTimerReachedListener(listener)
        // LongPressTimer is posted as a Runnable, so removeLongPressCallback can cancel it with
        // removeCallbacks.
        postDelayed(ongoingLongPressTimer, longPressTimeout)
    }
}
