/*
 * Routes activity lifecycle events to one callback that takes the activity, so the same handler
 * runs on creation, start, resume, pause and stop.
 */
package io.screen.adapter

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ScreenActivityLifecycle(
    private val callback: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) =
        callback(activity)

    override fun onActivityStarted(activity: Activity) =
        callback(activity)

    /**
     * Destroyed and save-state events never reach the callback, so it is not told when an activity
     * is torn down.
     */
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) =
        callback(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        callback(activity)

    override fun onActivityResumed(activity: Activity) =
        callback(activity)

}
