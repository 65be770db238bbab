/*
 * Tracks the app's activities through a lifecycle callback that track registers, which exposes the
 * last resumed activity, the class names of live activities and foreground or background state.
 * The callback counts started activities to switch currentState and fire the foreground or
 * background lambdas. Create and destroy events keep a name list and a weak-reference list in
 * step, and whenever a destroy leaves the reference list empty, every task queued by addFinalTask
 * runs.
 */
package com.oplus.community.appstatetracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object AppStateTracker {
    /**
     * app 前台状态
     */
    const val STATE_FOREGROUND = 0

    /**
     * app 后台状态
     */
    const val STATE_BACKGROUND = 1

    /**
     * Held weakly so a finished activity can still be garbage collected, after which get() returns
     * null.
     */
    internal var activityRef: WeakReference<Activity>? = null

    /**
     * 返回最近一次resume的Activity，可能为null。
     */
    fun getCurrentActivity(): Activity? {
        return activityRef?.get()
    }

    /**
     * Stays -1 until the registered callback sees its first activity start.
     */
    var currentState: Int = -1

    /**
     * Holds one entry per created activity, so it has duplicates when several instances of one
     * class exist, and each destroy removes just one matching entry.
     */
    internal val activityNameList = mutableListOf<String>()

    fun checkActivityAlive(className: String): Boolean {
        return activityNameList.contains(className)
    }

    internal var activityRefs = mutableListOf<WeakReference<Activity>>()

    /**
     * These are not cleared after running, so each later time activityRefs empties runs them
     * again.
     */
    internal var finalTasks = mutableListOf<() -> Unit>()

    fun addFinalTask(function: () -> Unit) {
        finalTasks.add(function)
    }

    /**
     * @param appTurnIntoForeground app到前台时执行
     * @param appTurnIntoBackGround app从前台到后台时执行
     */
    fun track(application: Application, appTurnIntoForeground: (() -> Unit)?, appTurnIntoBackGround: (() -> Unit)?) {
        application.registerActivityLifecycleCallbacks(object : CustomActivityLifecycleCallbacks() {
            // Counts activities that have started but not stopped; a new activity starts before
            // the old one stops, so moving between screens goes 1→2→1 and only the fall to 0
            // reports background.
            private var count: Int = 0
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                super.onActivityCreated(activity, bundle)
                activityNameList.add(activity.componentName.className)
                activityRefs.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                activityNameList.findLast {
                    it == activity.componentName.className
                }?.let {
                    activityNameList.remove(it)
                }
                // Removes every reference to this activity; references already cleared by garbage
                // collection stay in the list and keep it from being empty.
                val refIterator = activityRefs.iterator()
                while (refIterator.hasNext()) {
                    val check = (activity == refIterator.next().get())
                    if (check) {
                        refIterator.remove()
                    }
                }
                if (activityRefs.isEmpty()) {
                    finalTasks.forEach {
                        it.invoke()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                if (activityRef?.get() != activity) {
                    activityRef = WeakReference(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (count == 0) {
                    currentState = STATE_FOREGROUND
                    appTurnIntoForeground?.invoke()
                }
                count++
            }

            override fun onActivityStopped(activity: Activity) {
                count--
                if (count == 0) {
                    currentState = STATE_BACKGROUND
                    appTurnIntoBackGround?.invoke()
                }
            }
        })
    }

}
