/*
 * Gives an empty body for every ActivityLifecycleCallbacks method, so subclasses such as the one
 * in AppStateTracker.track override only the events they need, and calling super from those
 * overrides does nothing.
 */
package com.oplus.community.appstatetracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class CustomActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
