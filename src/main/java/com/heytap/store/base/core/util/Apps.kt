/*
 * Finishes the given activities at once. After a 300 ms delay scheduled through the caller's
 * poster, it kills the process and exits with code 0.
 */
package com.heytap.store.base.core.util

import android.app.Activity
import android.os.Process
import kotlin.system.exitProcess

/** Leaving the app. */
object Apps {
    private const val EXIT_DELAY = 300L

    /**
     * Finishes [activities], then ends the process once they had time to close; [postDelayed]
     * schedules that last step.
     */
    fun exitApp(activities: List<Activity>, postDelayed: (Long, () -> Unit) -> Unit) {
        activities.forEach { it.finish() }
        postDelayed(EXIT_DELAY) {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
}
