/*
 * Every method has an empty default, so an observer overrides only what it needs.
 * AppLifecycleHelper calls onAppStart just before onLifecycleCreate, and onAppExit right after
 * onLifecycleDestroy.
 */
package com.heytap.store.base.core.activitylifecycle.observer

/**
 * Lifecycle of the whole app, from its activities: start and exit (first activity created, last
 * destroyed), foreground and background (first activity started, last stopped), and the
 * process-level create/start/resume/pause/stop/destroy events of [BaseLifecycleObserver].
 */
interface AppLifecycleObserver : BaseLifecycleObserver {
    fun onAppStart() {}
    fun onAppExit() {}
    fun onEnterForeground() {}
    fun onEnterBackground() {}
}
