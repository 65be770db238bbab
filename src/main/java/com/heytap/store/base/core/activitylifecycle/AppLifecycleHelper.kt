/*
 * Counts created, started and resumed activities and notifies observers only when a count goes
 * from 0 to 1 or from 1 to 0. Activities torn down for a configuration change are recorded in
 * pendingRestarts and pendingRecreates, so their recreation is not counted twice.
 */
package com.heytap.store.base.core.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.heytap.store.base.core.activitylifecycle.observer.AppLifecycleObserver
import com.heytap.store.platform.tools.ContextGetterUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells [AppLifecycleObserver]s about the app's lifecycle, counted from the activity callbacks of
 * the Application (so it needs no process-lifecycle provider in the manifest).
 */
object AppLifecycleHelper : Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write lets callbacks loop over the observers while observers are added or removed,
     * even from inside a callback.
     */
    private val observers = CopyOnWriteArrayList<AppLifecycleObserver>()
    private var registered = false
    private var created = 0
    private var started = 0
    private var resumed = 0
    private var pendingRecreates = 0
    private var pendingRestarts = 0

    @Synchronized
    fun addObserver(observer: AppLifecycleObserver) {
        // Callbacks are registered only when the first observer arrives, so activities created
        // before then are never counted.
        if (!registered) {
            registered = true
            ContextGetterUtils.getApp().registerActivityLifecycleCallbacks(this)
        }
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: AppLifecycleObserver) {
        observers.remove(observer)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (pendingRecreates > 0) {
            pendingRecreates--
            return
        }
        if (created++ == 0) observers.forEach { it.onAppStart(); it.onLifecycleCreate() }
    }

    override fun onActivityStarted(activity: Activity) {
        if (pendingRestarts > 0) {
            pendingRestarts--
            return
        }
        if (started++ == 0) observers.forEach { it.onLifecycleStart(); it.onEnterForeground() }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumed++ == 0) observers.forEach { it.onLifecycleResume() }
    }

    /**
     * Pause and resume are not held back during a configuration change, so a rotation fires
     * onLifecyclePause and then onLifecycleResume.
     */
    override fun onActivityPaused(activity: Activity) {
        if (resumed > 0 && --resumed == 0) observers.forEach { it.onLifecyclePause() }
    }

    override fun onActivityStopped(activity: Activity) {
        // For example, when one activity rotates, stop and destroy see isChangingConfigurations
        // and raise the pending counts to 1 without lowering started or created. The new
        // instance's create and start then use up those counts, so both counters stay at 1 and no
        // background or exit event fires.
        if (activity.isChangingConfigurations) {
            pendingRestarts++
            return
        }
        if (started > 0 && --started == 0) observers.forEach { it.onLifecycleStop(); it.onEnterBackground() }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.isChangingConfigurations) {
            pendingRecreates++
            return
        }
        if (created > 0 && --created == 0) observers.forEach { it.onLifecycleDestroy(); it.onAppExit() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
