/*
 * Gives the JS side a repeating tick and one-shot timeouts, all run by a handler on the main
 * looper and delivered as device events. start replaces any running tick with a runnable that
 * posts itself again, and stop removes it. Timeouts are posted independently of the tick, so
 * stopping the tick leaves them pending.
 */
package com.ixlalor.store.react.base

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Timers for the JS side that keep running while the app is in the background
 * (the "RNBackgroundTimer" module of react-native-background-timer): a repeating tick
 * ("backgroundTimer") and one-shot timeouts ("backgroundTimer.timeout" with the timer id).
 */
class BackgroundTimerModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The one tick runnable now scheduled; null while no tick runs.
     */
    private var tick: Runnable? = null

    override fun getName(): String = "RNBackgroundTimer"

    @ReactMethod
    fun start(delay: Double) {
        // Only one tick runs at a time, so a second start cancels the first before scheduling.
        stop()
        val runnable = object : Runnable {
            override fun run() {
                emit("backgroundTimer", null)
                // Posting itself again from run keeps the tick repeating every delay ms. The
                // fraction of a Double delay is cut off, so 1500.9 waits 1500 ms.
                handler.postDelayed(this, delay.toLong())
            }
        }
        tick = runnable
        handler.postDelayed(runnable, delay.toLong())
    }

    @ReactMethod
    fun stop() {
        // Removing the runnable also drops a repeat it already posted for itself, because both are
        // the same object.
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    @ReactMethod
    fun setTimeout(id: Int, timeout: Double) {
        // Each timeout is its own posted lambda carrying its id, so several can be pending at once
        // and each fires once.
        handler.postDelayed({ emit("backgroundTimer.timeout", id) }, timeout.toLong())
    }

    @ReactMethod
    fun clearTimeout(id: Int) {
        // a fired or unknown timeout needs nothing; the JS side drops the id
    }

    private fun emit(event: String, data: Any?) {
        // Events are dropped while no React instance is active, for example before it has loaded.
        if (reactContext.hasActiveReactInstance()) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event, data)
        }
    }
}
