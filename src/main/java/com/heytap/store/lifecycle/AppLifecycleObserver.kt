/*
 * Base observer for app-level lifecycle callbacks. It logs app start, exit and foreground and
 * background switches, and it keeps a process-wide isInBackground flag. The per-event lifecycle
 * overrides only forward to the parent and add the OnLifecycleEvent mapping.
 */
package com.heytap.store.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.heytap.store.platform.tools.LogUtils

open class AppLifecycleObserver : com.heytap.store.base.core.activitylifecycle.observer.AppLifecycleObserver {
    override fun onAppStart() {
        LogUtils.i("AppLifecycleObserver:App已启动")
    }

    override fun onAppExit() {
        LogUtils.i("AppLifecycleObserver:App已退出")
    }

    override fun onLifecycleCreate() {
        super.onLifecycleCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onLifecyclePause() {
        super.onLifecyclePause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onLifecycleResume() {
        super.onLifecycleResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onLifecycleStart() {
        super.onLifecycleStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onLifecycleStop() {
        super.onLifecycleStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    companion object {
        /**
         * Starts true and is flipped by onEnterBackground and onEnterForeground below. A subclass
         * override that skips super leaves it unchanged.
         */
        var isInBackground: Boolean = true
    }

    override fun onEnterBackground() {
        LogUtils.i("AppLifecycleObserver:app进入后台")
        isInBackground = true
    }

    override fun onEnterForeground() {
        LogUtils.i("AppLifecycleObserver:App进入前台")
        isInBackground = false
    }
}
