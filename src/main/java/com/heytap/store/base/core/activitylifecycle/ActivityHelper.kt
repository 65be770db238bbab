/*
 * Keeps weak references in a list where the last entry is the most recently resumed or added
 * activity. A resume moves an activity to the end, a destroy drops it, and currentActivity removes
 * cleared or finishing entries. Registration with the Application happens once, guarded by bound.
 */
package com.heytap.store.base.core.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * Keeps the stack of live activities: [bindLifecycle] with the Application follows every activity,
 * with one activity adds just that one.
 */
object ActivityHelper : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references let an activity be collected even if its destroy callback is missed.
     * allActivity skips cleared entries, and currentActivity and the resume and destroy callbacks
     * remove them.
     */
    private val activities = ArrayList<WeakReference<Activity>>()
    private var bound = false

    fun bindLifecycle(application: Application) {
        if (bound) return
        bound = true
        application.registerActivityLifecycleCallbacks(this)
    }

    fun bindLifecycle(activity: Activity) {
        // called from activity constructors too, before the activity has its Application (which binds itself at start)
        activity.application?.let { bindLifecycle(it) }
        add(activity)
    }

    /** The activity on top, or null when none is alive. */
    @Synchronized
    fun <T : ComponentActivity> currentActivity(): T? {
        // This also drops activities that are finishing, so an activity that has called finish
        // drops out here before it is destroyed.
        activities.removeAll { it.get() == null || it.get()!!.isFinishing }
        // as? returns null instead of throwing when the top activity is not a T.
        @Suppress("UNCHECKED_CAST")
        return activities.lastOrNull()?.get() as? T
    }

    @Synchronized
    fun allActivity(): List<Activity> = activities.mapNotNull { it.get() }

    /** Finishes every activity but [activity]. */
    @Synchronized
    fun finishOtherActivity(activity: Activity?) {
        // Loops over a fresh list from allActivity and compares by identity; a null argument
        // finishes every activity.
        allActivity().filter { it !== activity }.forEach { it.finish() }
    }

    /** Finishes every activity that is not a [cls]. */
    @Synchronized
    fun finishOtherActivity(cls: Class<out Activity>) {
        allActivity().filter { !cls.isInstance(it) }.forEach { it.finish() }
    }

    @Synchronized
    private fun add(activity: Activity) {
        // The identity check stops duplicates when bindLifecycle(activity) and onActivityCreated
        // both add the same activity.
        if (activities.none { it.get() === activity }) activities.add(WeakReference(activity))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = add(activity)

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        // the resumed activity becomes the current one
        activities.removeAll { it.get() == null || it.get() === activity }
        // For example, with the list [A, B], a resume of A removes it and adds it again, giving
        // [B, A].
        activities.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
