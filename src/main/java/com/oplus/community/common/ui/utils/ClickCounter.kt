/*
 * Fires a callback when a view receives count touch-downs in a row, each within duration
 * milliseconds of the one before (by default 3 presses, each within 100 ms). The constructor
 * installs the touch listener, which replaces any earlier one on targetView. handleTouch counts
 * and times the presses, and a delayed runnable on the main looper clears the count once presses
 * stop. The listener never consumes events, so the view still handles its own touches.
 */
package com.oplus.community.common.ui.utils

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

class ClickCounter(
    private val count: Int = 3,
    private val duration: Long = 100L,
    private val targetView: View,
    private val callback: () -> Unit
) {

    private var clickCount = 0
    private var clickStartTime: Long = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable lets removeCallbacks cancel the pending reset before a new one is
     * posted.
     */
    private val resetClickCountRunnable = Runnable { resetClickCount() }

    init {
        targetView.setOnTouchListener { _, event -> handleTouch(event) }
    }

    /**
     * Example with count 3 and duration 100: downs at 0, 80 and 150 ms fire the callback on the
     * third press. Downs at 0, 80 and 190 ms leave a 110 ms gap, so the count restarts and the
     * third press counts as 1.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()

            // Check if the click should reset
            if (clickStartTime != 0L && currentTime - clickStartTime > duration) {
                resetClickCount()
            }
            clickCount++
            clickStartTime = currentTime

            if (clickCount == count) {
                callback()
                // Clearing the count after the callback means the next press starts a new
                // sequence.
                resetClickCount()
                return false
            }
            // Interrupt the previous reset task and reset the timer
            mainHandler.removeCallbacks(resetClickCountRunnable)
            mainHandler.postDelayed(resetClickCountRunnable, duration)
        }
        return false
    }

    private fun resetClickCount() {
        clickCount = 0
        clickStartTime = 0L
        // Releasing the Handler task
        mainHandler.removeCallbacks(resetClickCountRunnable)
    }
}
