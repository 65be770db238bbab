/*
 * Gives lifecycle observers default handlers that log each Lifecycle event (create, start, resume,
 * pause, stop, destroy) under the implementing class's simple name. The annotations let a
 * Lifecycle route its events to these methods once an implementation is added as an observer, so
 * implementers override only the events they need.
 */
package com.heytap.store.base.core.activitylifecycle.observer

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.Throws
import org.json.JSONException

/**
 * 类说明： observer的基类,目前使用activity.lifecycle 和observer来实现
 */
interface BaseLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onLifecycleCreate() {
        // javaClass resolves to the implementing class at runtime, so the log tag names the
        // concrete observer rather than this interface.
        Log.i(javaClass.simpleName, "onLifecycleCreate")
    }

    /**
     * The Throws annotation lets Java overrides and callers treat JSONException, a checked
     * exception there, as thrown by this handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Throws(JSONException::class)
    fun onLifecycleResume() {
        Log.i(javaClass.simpleName, "onLifecycleResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        Log.i(javaClass.simpleName, "onLifecyclePause")
    }

    /**
     * Called when the [androidx.lifecycle.LifecycleOwner] is at least [android.app.Activity.onStart] event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        Log.i(javaClass.simpleName, "onLifecycleStart")
    }

    /**
     * Called when the [androidx.lifecycle.LifecycleOwner] is at [android.app.Activity.onStop] event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        Log.i(javaClass.simpleName, "onLifecycleStop")
    }

    /**
     * Called when the [androidx.lifecycle.LifecycleOwner] is at [android.app.Activity.onDestroy] event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        Log.i(javaClass.simpleName, "onLifecycleDestroy")
    }

}
