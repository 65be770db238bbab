/*
 * info writes through Log.i only while InternalGlobalStatus.isDebuggable is true. error passes its
 * message and optional throwable to Log.e on every call.
 */
package com.heytap.store.platform.htrouter.base

import android.util.Log

/**
 * The router's own logger; it writes only while [InternalGlobalStatus.isDebuggable] is set.
 */
enum class InternalGlobalLogger {
    INSTANCE;

    fun info(tag: String, message: String) {
        if (InternalGlobalStatus.isDebuggable) Log.i(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
