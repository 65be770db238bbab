/*
 * A Runnable whose run calls the registered listener's onTimerReached, or does nothing while no
 * listener is set; the listener can be replaced, or cleared with null, at any time.
 */
package com.oplus.community.common.ui.widget

class LongPressTimer : Runnable {
    private var onTimerReachedListener: OnTimerReachedListener? = null

    override fun run() {
        onTimerReachedListener?.onTimerReached()
    }

    fun setOnTimerReachedListener(onTimerReachedListener: OnTimerReachedListener?) {
        this.onTimerReachedListener = onTimerReachedListener
    }

    interface OnTimerReachedListener {
        fun onTimerReached()
    }
}
