/*
 * Supplies empty defaults for every `GestureDetector.OnGestureListener` callback, so implementers
 * override only the gestures they handle. Each Boolean callback returns false, leaving the event
 * unconsumed.
 */
package com.oplus.community.threads.details.ui.utils

import android.view.GestureDetector
import android.view.MotionEvent

interface SimpleOnGestureListener : GestureDetector.OnGestureListener {
    /**
     * Implementers that need the later gesture callbacks usually override this to return true.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }
}
