/*
 * Decides on every touch event whether the parent chain may take the gesture, then lets
 * RecyclerView handle the event as usual. The press point is kept in downX and downY, each move
 * compares the horizontal and vertical travel from it, and a lift ends the hold and may report a
 * sideways swipe.
 */
package com.heytap.store.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.home.enums.MoveOrientation

/**
 * A horizontal list inside the home page's vertical list: while the finger drags it sideways the
 * parents may not take the gesture over.
 */
class InterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private var moveCallback: ((String) -> Unit)? = null

    /** [callback] gets the direction (MoveOrientation "left"/"right") of each sideways swipe. */
    fun setMoveCallback(callback: (String) -> Unit) {
        moveCallback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(ev.x - downX)
                val dy = Math.abs(ev.y - downY)
                // A tie, with dx equal to dy, still counts as sideways and keeps the parents out.
                parent?.requestDisallowInterceptTouchEvent(dx >= dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                val dx = ev.x - downX
                // Example: down at x 100, up at x 40 with 10 px of vertical travel gives dx -60, a
                // LEFT report; a cancel never reports.
                if (ev.actionMasked == MotionEvent.ACTION_UP && Math.abs(dx) > Math.abs(ev.y - downY) && dx != 0f) {
                    moveCallback?.invoke(if (dx < 0) MoveOrientation.LEFT.type else MoveOrientation.RIGHT.type)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
