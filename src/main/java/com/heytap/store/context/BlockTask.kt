/*
 * Runs its own daemon thread that checks the main looper by posting a flag-setting runnable and
 * then sleeping. ticked is the only state shared with the main thread, and reported limits the log
 * to one per stall until a tick gets through again.
 */
package com.heytap.store.context

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Watches the main thread from the start of the process: every [interval] ms it posts a tick to the
 * main looper and, when the tick has not run after another [interval], logs the main thread's stack
 * once per block. Started by AppContext before the initializers run.
 */
class BlockTask(private val interval: Long = 2000L) : Thread("BlockTask") {

    /**
     * Volatile because the main thread writes it and the watcher thread reads it.
     */
    @Volatile
    private var ticked = true
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        isDaemon = true
    }

    override fun run() {
        var reported = false
        while (!isInterrupted) {
            ticked = false
            mainHandler.post { ticked = true }
            try {
                sleep(interval)
            } catch (e: InterruptedException) {
                // An interrupt during sleep ends the thread; sleep clears the interrupt flag, so
                // the loop check alone would not see it.
                return
            }
            if (!ticked && !reported) {
                reported = true
                val main = Looper.getMainLooper().thread
                val trace = main.stackTrace.joinToString("\n\tat ", prefix = "\tat ")
                Log.w(TAG, "main thread blocked for more than $interval ms:\n$trace")
            } else if (ticked) {
                reported = false
            }
        }
    }

    companion object {
        private const val TAG = "BlockTask"
    }
}
