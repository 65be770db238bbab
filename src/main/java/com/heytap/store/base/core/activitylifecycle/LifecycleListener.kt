/*
 * Default empty bodies let an implementer override only the calls it cares about.
 */
package com.heytap.store.base.core.activitylifecycle

/**
 * A page's lifecycle calls (create, start, resume, pause, stop, destroy), each doing nothing unless
 * the listener overrides it.
 */
interface LifecycleListener {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
